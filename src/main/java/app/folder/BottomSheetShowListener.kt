package app.folder

import android.content.DialogInterface
import android.widget.FrameLayout
import app.notes.ui.TabbedBottomSheetDialog
import app.picker.PickerDialogFragment
import app.sheet.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import M3.l_2

/**
 * Sizes the bottom sheet when the dialog shows. Kind selects the fragment type that owner is cast
 * to, and a mismatch throws ClassCastException. All four branches do the same sizing.
 */
internal class BottomSheetShowListener(private val owner: M3.m_2, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val bottomSheet = (dialog as l_2).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as BackgroundPickerDialogFragment
                val screenHeight = owner2.S().resources.displayMetrics.heightPixels
                // Half of the screen height. For example, 2400 px gives 1200.
                val peekHeight = (screenHeight * 0.5).toInt()
                // The view's own height is also fixed, so the sheet is no taller than half the
                // screen.
                bottomSheet?.layoutParams?.height = peekHeight
                // The dialog layout must contain design_bottom_sheet, otherwise !! throws here.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.l = peekHeight
                behavior.G(peekHeight)
            }
            1 -> {
                val bottomSheet = (dialog as l_2).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as PickerDialogFragment
                val screenHeight = owner2.S().resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.l = peekHeight
                behavior.G(peekHeight)
            }
            2 -> {
                val bottomSheet = (dialog as l_2).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as BottomSheetFragment
                val screenHeight = owner2.S().resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.l = peekHeight
                behavior.G(peekHeight)
            }
            else -> {
                val bottomSheet = (dialog as l_2).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as TabbedBottomSheetDialog
                val screenHeight = owner2.S().resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.l = peekHeight
                behavior.G(peekHeight)
            }
        }
    }
}
