/*
 * Sizes a bottom sheet to half the screen height when its dialog appears. One listener class
 * serves four dialog fragments, and kind chooses which type the owner is cast to. The branches
 * differ only in that cast, so a kind that doesn't match the owner's real type throws
 * ClassCastException. Layout height, max height and peek height all get the same value, so the
 * sheet opens at half height and cannot be dragged taller.
 */
package app.folder

import android.content.DialogInterface
import android.widget.FrameLayout
import app.notes.ui.TabbedBottomSheetDialog
import app.picker.PickerDialogFragment
import app.onboarding.OnboardingSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatatec.diarywithlock.R

internal class BottomSheetShowListener(private val owner: BottomSheetDialogFragment, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                // The sheet's container is looked up here because it exists only after the dialog
                // is shown.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as BackgroundPickerDialogFragment
                val screenHeight = owner2.requireActivity().resources.displayMetrics.heightPixels
                // A 2400-pixel screen gives 1200; fractions are truncated toward zero.
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                // Throws if the container was not found, even though the line above tolerated
                // null.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                // Matching maxHeight to the peek height stops the sheet from expanding past half
                // the screen.
                behavior.maxHeight = peekHeight
                behavior.peekHeight = peekHeight
            }
            // Same sizing, for the picker dialog.
            1 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as PickerDialogFragment
                val screenHeight = owner2.requireActivity().resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.maxHeight = peekHeight
                behavior.peekHeight = peekHeight
            }
            // Same sizing, for the onboarding sheet.
            2 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as OnboardingSheetDialog
                val screenHeight = owner2.requireActivity().resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.maxHeight = peekHeight
                behavior.peekHeight = peekHeight
            }
            else -> {
                // Same sizing, for the tabbed sheet; any kind other than 0, 1 or 2 lands here.
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val owner2 = owner as TabbedBottomSheetDialog
                val screenHeight = owner2.requireActivity().resources.displayMetrics.heightPixels
                val peekHeight = (screenHeight * 0.5).toInt()
                bottomSheet?.layoutParams?.height = peekHeight
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.maxHeight = peekHeight
                behavior.peekHeight = peekHeight
            }
        }
    }
}
