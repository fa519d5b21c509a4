/*
 * Mirrors the pager's selected page on the bottom navigation's menu.
 */
package handler

import androidx.viewpager2.widget.ViewPager2
import app.databinding.MainScreenBinding

/** Keeps MainActivity's bottom navigation on the page the pager shows. */
class PageChangeCallback(val binding: MainScreenBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val menu = binding.bottomNavigation.menu
        // A position with no matching menu item, for example position 4 with four items, leaves
        // the checked item unchanged.
        if (position < menu.size()) menu.getItem(position).isChecked = true
    }
}
