/*
 * Thin forwards to android.view.ContentInfo.Builder: newBuilder makes a builder from a clip and a
 * source, and each setter changes the builder it is given and returns nothing, so callers keep
 * their own reference.
 */
package platform

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import androidx.annotation.RequiresApi

/** The platform ContentInfo.Builder calls (API 31). */
@RequiresApi(31)
object ContentInfoCalls {
    fun newBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }
    fun setFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
}
