/*
 * Interface F_2 has one method taking a client and a task source; G_2 and l_2 just keep the value
 * they are built with.
 */
package u3

import android.app.Application

// The consent SDK's pieces that EditorCallbackAdapter names (the SDK keeps them to itself).

/** A remote call made on a client, completing the task source (u). */
interface F_2 {
    fun u(client: Any?, taskSource: Any?)
}

/** The SDK's module: q the application. */
class G_2(@JvmField val q: Any?)

/** What the module provides for the application. */
class l_2(@JvmField val application: Application)
