/*
 * Decides what the system back action does on the note editor. Each press first calls
 * applyThemeIfTemplatePage; then, if the soft keyboard is visible, it hands off to
 * handleBackNavigation. Otherwise, unsaved changes open a confirm dialog wired to an
 * ActionHandler, a non-empty back stack is popped, and with neither the activity finishes.
 */
package app.diary.ui

import android.app.Dialog
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import app.actions.ActionHandler
import app.backup.BooleanClickListener
import app.databinding.DialogConfirmBinding
import app.ui.CommonUtils
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity

/**
 * Constructed enabled (true), so it takes every back press while added to a dispatcher.
 */
class NoteBackPressCallback(
    private val activity: MainActivity,
    private val fragment: NoteEditFragment,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.applyThemeIfTemplatePage()
        if (MainActivity.isImeVisible(activity)) {
            CommonUtils.handleBackNavigation(activity)
        } else {
            when {
                // Unsaved changes: ask before leaving
                fragment.hasChanges.value == true -> {
                    val context = fragment.requireContext()
                    // Both dialog buttons share this handler; BooleanClickListener gets it with
                    // the dialog and 0 for Cancel or 1 for OK.
                    val discardSelectedEntry = ActionHandler(fragment, 3, activity)
                    val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
                    val dialog = Dialog(
                        context,
                        R.style.FullScreenDialog
                    )
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setCancelable(true)
                    dialog.setContentView(binding.root)
                    binding.btnCancel.setOnClickListener(
                        BooleanClickListener(discardSelectedEntry, dialog, 0)
                    )
                    binding.btnOk.setOnClickListener(
                        BooleanClickListener(discardSelectedEntry, dialog, 1)
                    )
                    dialog.show()
                }

                // Reached only when hasChanges is not true, so false and null both fall through to
                // here.
                activity.supportFragmentManager.backStackEntryCount > 0 -> {
                    activity.supportFragmentManager.popBackStack()
                    CommonUtils.handleBackNavigation(activity)
                }

                else -> {
                    activity.finish()
                }
            }
        }
    }
}
