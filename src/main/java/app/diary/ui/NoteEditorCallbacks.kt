/*
 * Handles the editor's activity results and window insets, with the integer kind choosing which
 * result branch runs. Kinds 0 and 1 unwrap an ActivityResult and act only on RESULT_OK: 0 replaces
 * the image list and saves the note, and 1 copies a template's title and content into the editors.
 * Kinds 2 and 3 take a list of URIs, and any other kind takes a single nullable URI; these
 * branches reset the lock state on a LockAwareActivity and pass the images to addImages. The
 * insets handler ignores kind.
 */
package app.diary.ui

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.base.LockAwareActivity
import model.NoteTemplate

class NoteEditorCallbacks(
    private val fragment: NoteEditFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val images = data?.getStringArrayListExtra("EXTRA IMAGE LIST")
                    // Applied only when the returned list's size differs from the note's current
                    // list; an equal count leaves the note as it is.
                    if (images != null && images.size != fragment.noteItem.listImage.size) {
                        fragment.noteItem.listImage = images
                        fragment.listAdapter?.submitList(images)
                        // Stamps the update time before saving, so the saved note carries it.
                        fragment.noteItem.timeUpdateAuto = System.currentTimeMillis()
                        fragment.viewModel.saveNote(fragment.noteItem)
                    }
                }
                return
            }

            1 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val templateData = result.data
                    // API 33 added the typed getParcelable; older versions use the untyped call
                    // and a cast, which yields null when the extra is missing.
                    val templateItem = if (Build.VERSION.SDK_INT >= 33) {
                        templateData?.extras?.getParcelable(
                            "extra template item",
                            NoteTemplate::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        NoteTemplate::class.java.cast(
                            templateData?.extras?.getParcelable<Parcelable>("extra template item")
                        )
                    }
                    // Without a template in the extras nothing changes, even on RESULT_OK.
                    if (templateItem != null) {
                        val screenBinding = fragment.binding
                        screenBinding.editor.setText(templateItem.content)
                        screenBinding.titleEditor.setText(templateItem.title)
                    }
                }
                return
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                (fragment.requireActivity() as? LockAwareActivity<*>)?.resetLockState()
                fragment.addImages(uris)
                return
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                (fragment.requireActivity() as? LockAwareActivity<*>)?.resetLockState()
                fragment.addImages(uris)
                return
            }

            else -> {
                // A null URI still resets the lock state but adds no image.
                val galleryData = result as Uri?
                (fragment.requireActivity() as? LockAwareActivity<*>)?.resetLockState()
                if (galleryData != null) {
                    fragment.addImages(
                        listOf(
                            galleryData
                        )
                    )
                }
                return
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val root = fragment.binding.toolbar
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom system-bar inset becomes the toolbar's bottom margin, and the top inset
        // becomes toolbarLayout's top padding, keeping its other paddings.
        layoutParams.bottomMargin = systemBars.bottom
        root.layoutParams = layoutParams

        val bottomToolbar = fragment.binding.toolbarLayout
        bottomToolbar.setPadding(
            bottomToolbar.paddingLeft,
            systemBars.top,
            bottomToolbar.paddingRight,
            bottomToolbar.paddingBottom,
        )
        // Returns the insets unchanged, so child views still receive them.
        return insets
    }
}
