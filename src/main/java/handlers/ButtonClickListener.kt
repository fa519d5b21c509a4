/*
 * Removes the current image from the viewer's list and refreshes the pager and its counter title.
 */
package handlers

import android.view.View
import app.databinding.ViewPagerScreenBinding
import com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity

/**
 * The delete button of the full-screen image viewer (kind 0): the image shown leaves the list;
 * when none is left, the list goes back to the editor.
 */
class ButtonClickListener(val kind: Int, val binding: ViewPagerScreenBinding, val activity: FullImageNoteActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val images = activity.imageList
        if (images.isEmpty()) return activity.onImageClicked()
        // With 3 images and currentItem 5, the index is clamped to 2; the emptiness check above
        // keeps coerceIn from getting an upper bound of -1.
        images.removeAt(binding.pager.currentItem.coerceIn(0, images.size - 1))
        if (images.isEmpty()) return activity.onImageClicked()
        activity.adapter?.submitList(ArrayList(images))
        // After deleting the last of 3 images, currentItem 2 becomes 1, so the title reads 2/2.
        activity.selectedPosition = binding.pager.currentItem.coerceAtMost(images.size - 1)
        binding.titleText.text = "${activity.selectedPosition + 1}/${images.size}"
    }
}
