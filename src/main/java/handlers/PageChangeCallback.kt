/*
 * Keeps the image viewer's pager and its activity in step: each selected page becomes the
 * activity's selectedPosition once isFirstLoad is cleared, and the title shows the page's place in
 * imageList.
 */
package handlers

import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerScreenBinding
import com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity

/** The full-screen image viewer's pager: the page shown becomes the selected one, "n/size" in the title. */
class PageChangeCallback(val binding: ViewPagerScreenBinding, val activity: FullImageNoteActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The pager's first page (0) comes before LayoutListener has moved to the picked position.
        if (!activity.isFirstLoad) activity.selectedPosition = position
        // Position is 0-based, so page 2 of 5 images reads "3/5".
        binding.titleText.text = "${position + 1}/${activity.imageList.size}"
    }
}
