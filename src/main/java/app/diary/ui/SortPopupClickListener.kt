/*
 * Routes a click on the reader screen by mode. Mode 0 swaps the fragment in the activity's insets
 * container for a fresh NoteListFragment. Any other mode inflates the sort popup, sets its two
 * radio buttons from the view model's sort flag, and passes later checks to a CaseDispatcher along
 * with the popup and an index. The popup path throws instead of showing when either radio button
 * comes back null.
 */
package app.diary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

import app.R
import app.actions.CaseDispatcher
import app.actions.DiModuleDefinition
import app.backup.CheckedChangeListener
import app.backup.PopupDismissListener
import com.quatatec.diarywithlock.ui.activity.MainActivity

/**
 * Click handler for [ReaderFragment]: mode 0 opens the note list, any other mode
 * shows the sort-order popup.
 */
class SortPopupClickListener(val fragment: ReaderFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The cast uses as?, so under a host other than MainActivity both the theme call
                // and the transaction are skipped without error.
                val activity = (fragment.requireActivity() as? MainActivity)
                activity?.applyThemeChange(false)
                (fragment.requireActivity() as? MainActivity)?.apply {
                    // Replacing rather than adding takes the reader out of the container, and
                    // addToBackStack(null) lets back navigation restore it.
                    supportFragmentManager.beginTransaction().apply { setReorderingAllowed(true) }.replace(
                        binding.insetsLayout.id,
                        NoteListFragment().apply {
                            arguments = Bundle()
                        })
                        .addToBackStack(null)
                        .commit()
                }
            }

            else -> {
                val context = fragment.requireContext()
                openSortPopupWindow(context, view)
            }
        }
    }

    /**
     * Shows a drop-down below [view] with two radio buttons reflecting the current sort order.
     */
    private fun openSortPopupWindow(
        context: Context,
        view: View
    ) {

        val callback = DiModuleDefinition(5)
        val isDesc = fragment.viewModel.isSortDescending()
        val onSortChecked = CaseDispatcher(fragment, 9)

        // With no parent, the layout root's own size params are not applied; the PopupWindow below
        // gives WRAP_CONTENT for both sides instead.
        val popupView =  LayoutInflater.from(context).inflate(R.layout.layout_sort_popup, null, false)

        // Both radio buttons must exist before the popup is shown; otherwise fail with the missing id
        var missingId = R.id.ascRadio
        val ascRadio = com.bumptech.glide.c_2.g(popupView, R.id.ascRadio) as AppCompatRadioButton?
        if (ascRadio != null) {
            missingId = R.id.descRadio
            val descRadio = com.bumptech.glide.c_2.g(popupView, R.id.descRadio) as AppCompatRadioButton?
            if (descRadio != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val popup = PopupWindow(popupView as ConstraintLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                popup.isOutsideTouchable = true
                // A focusable popup takes key input, so the back key closes it as well as an
                // outside touch.
                popup.isFocusable = true
                popup.elevation = 4f
                popup.showAsDropDown(view)
                popup.setOnDismissListener(PopupDismissListener(callback))

                ascRadio.isChecked = isDesc
                descRadio.isChecked = !isDesc


                // Listeners are attached only after the initial isChecked values are set, so
                // setting up the radios does not fire onSortChecked; index 0 goes with the first
                // button and 1 with the second.
                ascRadio.setOnCheckedChangeListener(CheckedChangeListener(onSortChecked, popup, 0))
                descRadio.setOnCheckedChangeListener(CheckedChangeListener(onSortChecked, popup, 1))
                return
            }
        }
        // missingId names the lookup that came back null, for example descRadio when only the
        // first succeeded.
        throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(missingId))
    }
}
