/*
 * Dispatches the security-question screen's UI callbacks through one function object whose kind
 * picks the action: 0 goes back, 1 opens a dialog of four question choices, 2 shows the chosen
 * question text, 3 moves the parent setup flow on, and any other kind writes an index to the view
 * model's loadingLiveData. The dialog's choice listeners get a kind-4 instance. The fragment
 * observes that same LiveData through a FunctionObserver wrapping a kind-2 instance, so an index
 * written there is meant to select the question shown. Every branch returns Unit.
 */
package app.biometric

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.backup.ChoiceClickListener
import app.backup.DismissOnClick

/**
 * owner supplies the activity, binding, question texts and view model; kind is fixed at
 * construction, and any kind other than 0 to 3 takes the else branch.
 */
class PasscodeViewActions(val owner: SecurityQuestionFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (value as View)
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            1 -> {
                (value as View)
                val context = owner.requireContext()
                // Built once per dialog and shared by all four choice listeners; it writes the
                // picked index to loadingLiveData.
                val choiceActions = PasscodeViewActions(owner, 4)
                val dialogView = LayoutInflater.from(context).inflate(2131558484, null, false)
                // Each lookup below throws NullPointerException naming the resource if the
                // inflated layout lacks that view; lookups whose result is discarded only perform
                // this check.
                com.bumptech.glide.c_2.g(dialogView, 2131362026) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362026)))
                val closeIcon = com.bumptech.glide.c_2.g(dialogView, 2131362233) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362233)))
                val lastChoice = com.bumptech.glide.c_2.g(dialogView, 2131362684) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362684)))
                val firstChoice = com.bumptech.glide.c_2.g(dialogView, 2131362685) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362685)))
                val thirdChoice = com.bumptech.glide.c_2.g(dialogView, 2131362686) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362686)))
                val secondChoice = com.bumptech.glide.c_2.g(dialogView, 2131362687) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362687)))
                com.bumptech.glide.c_2.g(dialogView, 2131362699) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362699)))
                com.bumptech.glide.c_2.g<android.view.View>(dialogView, 2131362727) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362727)))
                com.bumptech.glide.c_2.g<android.view.View>(dialogView, 2131362728) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362728)))
                com.bumptech.glide.c_2.g<android.view.View>(dialogView, 2131362729) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(2131362729)))
                val layout = dialogView as ConstraintLayout
                val dialog = Dialog(context, 2132017939)
                // Clears the window's default background so only the inflated layout is drawn.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                dialog.setContentView(layout)
                // Indices 0 to 3 are the positions kind 2 reads from questionTexts, so firstChoice
                // maps to the first string loaded in initViews and lastChoice to the fourth.
                firstChoice.setOnClickListener(ChoiceClickListener(choiceActions, dialog, 0))
                secondChoice.setOnClickListener(ChoiceClickListener(choiceActions, dialog, 1))
                thirdChoice.setOnClickListener(ChoiceClickListener(choiceActions, dialog, 2))
                lastChoice.setOnClickListener(ChoiceClickListener(choiceActions, dialog, 3))
                closeIcon.setOnClickListener(DismissOnClick(dialog, 3))
                dialog.show()
                return Unit
            }
            2 -> {
                // Out-of-range values are ignored: 5 leaves the text unchanged, while 2 shows
                // questionTexts[2]. In confirm mode the question view is then disabled.
                val index = value as Int
                if (index >= 0 && index < 4) {
                    val binding = owner.binding!!
                    binding.questionView.setText(owner.questionTexts[index])
                    if (owner.confirmQuestion) {
                        owner.binding!!.questionView.setEnabled(false)
                    }
                }
                return Unit
            }
            3 -> {
                // as? yields null when there is no parent or it is not a SetupFragment, and then
                // nothing happens.
                val parentFragment = owner.parentFragment as? SetupFragment
                parentFragment?.proceedToNextStep()
                return Unit
            }
            else -> {
                val viewModel = owner.viewModel
                // value must be an Int; this branch also serves kind 4, the instance handed to the
                // dialog's choice listeners.
                viewModel.loadingLiveData.setValue(value as Int)
                return Unit
            }
        }
    }
}
