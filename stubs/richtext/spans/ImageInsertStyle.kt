// Stand-in for the rich-text editor library's image style (com.lannetix.are, not served). As a toolbar
// item (editText ctor) it opens the gallery and inserts the picked image as an NoteImageSpan; as a Glide
// target (second ctor, NoteEditorFragment.loadContent) it swaps the loaded bitmap into a loaded span.
package richtext.spans

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.span.NoteImageSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lannetix.are.RichEditText

class ImageInsertStyle private constructor(
    private val context: Context,
    private val editText: RichEditText?,
    private val span: NoteImageSpan?,
    private val start: Int,
    private val end: Int,
    private val pathOrUrl: String?
) : CustomTarget<Bitmap>(), ItemStyle, StyledView {

    constructor(editText: RichEditText) : this(editText.context, editText, null, 0, 0, null)

    constructor(
        context: Context, imageStyle: ImageInsertStyle, span: NoteImageSpan, q: RichEditText,
        start: Int, end: Int, pathOrUrl: String?
    ) : this(context, q, span, start, end, pathOrUrl)

    override val view: View get() = editText!!

    val requestManager: RequestManager by lazy { Glide.with(context.applicationContext) }

    /** Opens the gallery; the picked image is inserted at the cursor. */
    override fun apply() {
        val activity = findActivity(context) as? ComponentActivity ?: return
        activity.activityResultRegistry.register(
            "richtext.image." + System.identityHashCode(this),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) result.data?.data?.let { insertImage(it) }
        }.launch(Intent().setClassName(activity, "com.lannetix.are.activity.VideoAndImageGallery"))
    }

    /** Puts the image at [uri] into the text at the cursor and loads its bitmap. */
    fun insertImage(uri: Uri) {
        val et = editText ?: return
        val text = et.editableText
        val at = et.selectionEnd.coerceAtLeast(0)
        val placeholder = placeholder(et.context)
        text.insert(at, "\uFFFC")
        val newSpan = NoteImageSpan(placeholder, uri.toString()).also { it.start = at; it.end = at + 1 }
        text.setSpan(newSpan, at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        et.G.value = text.getSpans(0, text.length, NoteImageSpan::class.java).toMutableList()
        requestManager.asBitmap().load(uri)
            .into(ImageInsertStyle(et.context, this, newSpan, et, at, at + 1, uri.toString()))
    }

    /** The loaded bitmap replaces the placeholder of [span], scaled to the editor's width. */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val et = editText ?: return
        val old = span ?: return
        val text = et.editableText
        val s = text.getSpanStart(old).takeIf { it >= 0 } ?: return
        val e = text.getSpanEnd(old)
        val drawable = BitmapDrawable(et.resources, resource)
        val width = (et.width - et.totalPaddingLeft - et.totalPaddingRight).takeIf { it > 0 } ?: resource.width
        val w = minOf(width, resource.width)
        drawable.setBounds(0, 0, w, resource.height * w / maxOf(resource.width, 1))
        val loaded = NoteImageSpan(drawable, old.localPath ?: pathOrUrl, old.filePath).also { it.start = s; it.end = e }
        text.removeSpan(old)
        text.setSpan(loaded, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        et.G.value = text.getSpans(0, text.length, NoteImageSpan::class.java).toMutableList()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    companion object {
        fun placeholder(context: Context): Drawable = ColorDrawable(0xFFCCCCCC.toInt()).apply {
            val size = (context.resources.displayMetrics.density * 48).toInt()
            setBounds(0, 0, size, size)
        }

        fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
