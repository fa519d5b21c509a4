/*
 * Handles SignInFragment clicks, choosing the behaviour by the action code. Code 0 goes back
 * through the activity's back dispatcher. Any other code opens a cancelable dialog with a tick
 * icon and captcha and sign-in texts. Cancel dismisses the dialog through DismissOnClick. Confirm
 * passes the shared view model, a SignInResultCallback and the dialog to app.actions.ClickHandler
 * with code 4.
 */
package app.diary.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.backup.DismissOnClick
import app.databinding.DialogSimpleBinding
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity

class ClickHandler(private val fragment: SignInFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = fragment.requireActivity()
                // Going back happens only when the host is MainActivity; otherwise the click does
                // nothing.
                if (activity is MainActivity) {
                    activity.onBackPressedDispatcher?.onBackPressed()
                }
            }

            else -> {
                val context = fragment.requireContext()
                val viewModel = fragment.viewModel
                // The single-argument constructor selects the branch that shows a toast and
                // restarts MainActivity in a cleared task.
                val onSignedIn = SignInResultCallback(fragment)

                val binding = DialogSimpleBinding.inflate(LayoutInflater.from(context))
                val dialog = Dialog(context, R.style.TransparentDialogStyle)
                // A transparent window background leaves only the layout's own shape visible
                // around the content.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                binding.imageIcon.setImageResource(R.drawable.ic_diary_dialog_tick)
                binding.textTitle.text = context.getString(R.string.captcha)
                binding.textDescription.text = context.getString(R.string.sign_in)

                binding.buttonCancel.setOnClickListener(DismissOnClick(dialog, 7))
                binding.buttonConfirm.setOnClickListener(
                    app.actions.ClickHandler(viewModel, onSignedIn, dialog, 4)
                )
                dialog.show()
            }
        }
    }
}
