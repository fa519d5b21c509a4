/*
 * Declares how a dynamite version policy asks for local and remote module versions. d_2 answers
 * those questions through DynamiteModule's static look-ups, and c_2's e turns the two versions
 * into the policy's choice.
 */
package h3

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** The module versions a DynamiteModule version policy asks for: b the local one, c the remote one. */
interface b_2 {
    fun b(context: Context, moduleId: String): Int
    fun c(context: Context, moduleId: String, noLocalVersion: Boolean): Int
}

/** DynamiteModule's version look-ups; the remote one is the public form, which has no noLocalVersion flag. */
object d_2 {
    @JvmStatic
    fun a(context: Context, moduleId: String): Int = DynamiteModule.getLocalVersion(context, moduleId)

    @JvmStatic
    fun d(context: Context, moduleId: String, noLocalVersion: Boolean): Int = DynamiteModule.getRemoteVersion(context, moduleId)
}

/** A DynamiteModule version policy: e picks local or remote from the versions. */
interface c_2 {
    fun e(context: Context, moduleId: String, versions: b_2): I1.f_2
}
