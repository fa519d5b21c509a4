/*
 * An image span that also carries an attachment's metadata and writes it out as an attachment HTML
 * tag. getPath reports localPath and fileSize_ reports fileSize to the interfaces it implements.
 */
package app.span

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.style.ImageSpan

/**
 * span of attachment
 *
 */
class AttachmentSpan(drawable: Drawable) : ImageSpan(drawable), Span, EditorSpan, FileSizeSpan  {

    var url: String? = null
    var localPath: String? = null
    var fileName:String? = null
    /**
     * Defaults to 0, which toHtml writes as the file size when none was set.
     */
    var fileSize:Int = 0
    override val fileSize_: Int
        get() = fileSize
    var duration:String? = null
    var uploadTime: String? = null

    override fun getPath(): String? = localPath

    /**
     * A null or empty url falls back to localPath, then to "". Null fields are interpolated as the
     * text "null".
     */
    override fun toHtml()  = "<attachment data-url=\"${
        if (TextUtils.isEmpty(url)) localPath?:"" else url?:""
    }\" data-type=\"02\" data-file-name=\"$fileName\" data-file-size=\"$fileSize\" data-uploadtime=\"$uploadTime\" data-duration=\"$duration\" ></attachment>"

}
