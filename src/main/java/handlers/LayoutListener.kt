/*
 * Moves the image pager to the chosen item once its first layout has finished.
 */
package handlers

import android.view.ViewTreeObserver
import app.databinding.ViewPagerScreenBinding
import com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity

/** Kind 1: on the viewer's first layout the pager moves to the image the editor picked. */
class LayoutListener(val kind: Int, val binding: ViewPagerScreenBinding, val activity: FullImageNoteActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // isFirstLoad makes the jump happen only once, even if a later layout arrives before
        // removal takes effect.
        if (!activity.isFirstLoad) return
        activity.isFirstLoad = false
        // false jumps directly to the page with no scroll animation.
        binding.pager.setCurrentItem(activity.selectedPosition, false)
        // Removing itself stops the check from running on every later layout.
        binding.pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
