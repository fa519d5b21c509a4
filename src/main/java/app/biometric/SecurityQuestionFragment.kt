/*
 * Screen that shows one of four security questions with an answer field, back and submit buttons,
 * and a themed illustration. createBinding inflates the layout and checks that the required views
 * exist. initViews then reads the confirm flag and passcode from arguments, loads the four
 * question strings and reads the stored answer and question index from the repository's secure
 * store. It also wires clicks to PasscodeViewActions and ActionHandler and observes
 * loadingLiveData, so the stored or picked index selects the displayed question. questionTexts
 * must be filled before that observer runs, because the kind-2 handler indexes into it.
 */
package app.biometric

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ActionHandler
import app.data.SettingsViewModel
import app.databinding.SecurityQuestionBinding
import app.observers.FunctionObserver
import app.ui.CommonUtils
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.ui.base.ProviderLambda
import coroutine.request.RequestFactoryLambda

class SecurityQuestionFragment : BaseBindingFragment<SecurityQuestionBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must not race across
     * threads.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, RequestFactoryLambda(this, 20, ProviderLambda(this, 27)))
    /**
     * Casts the lazily built value; any other type throws ClassCastException.
     */
    val viewModel: SettingsViewModel
        get() = viewModelLazy.value as SettingsViewModel
    var securityQuestionIndex: Int? = null
    /**
     * Filled in initViews in a fixed order; positions 0 to 3 are the indices used by the dialog
     * choices and by kind-2 updates.
     */
    var questionTexts = mutableListOf<String>()

    /**
     * Read from arguments; these stay false and null when the fragment has no arguments.
     */
    var confirmQuestion = false
    var passcode: String? = null
    var answer: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SecurityQuestionBinding {
        // Every lookup below throws NullPointerException with the resource name if the view is
        // missing; four of the views are only checked and are not kept in the binding.
        val view = inflater.inflate(2131558511, container, false)
        val submitButton = com.bumptech.glide.c_2.g(view, 2131361934) as AppCompatButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361934)))
        val answerView = com.bumptech.glide.c_2.g(view, 2131362099) as AppCompatEditText? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362099)))
        val questionView = com.bumptech.glide.c_2.g(view, 2131362106) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362106)))
        val backButton = com.bumptech.glide.c_2.g(view, 2131362233) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362233)))
        val illustration = com.bumptech.glide.c_2.g(view, 2131362249) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362249)))
        com.bumptech.glide.c_2.g(view, 2131362591) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362591)))
        com.bumptech.glide.c_2.g(view, 2131362642) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362642)))
        com.bumptech.glide.c_2.g(view, 2131362664) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362664)))
        com.bumptech.glide.c_2.g(view, 2131362683) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362683)))
        com.bumptech.glide.c_2.g(view, 2131362699) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362699)))
        // The root must be a ConstraintLayout or this cast throws.
        return SecurityQuestionBinding(view as ConstraintLayout, submitButton, answerView, questionView, backButton, illustration)
    }

    override fun initViews() {
        val binding = this.binding!!
        // The illustration loads only when the host is a KeyboardAwareActivity with a non-null
        // theme; the asset name becomes a file path under the app's assets.
        val theme = (requireActivity() as? KeyboardAwareActivity)?.themeConfig
        if (theme != null) CommonUtils.loadImageUrl(binding.illustration, requireContext(), "file:///android_asset/${theme.assetName}")
        arguments?.let {
            confirmQuestion = it.getBoolean("EXTRA IS CONFIRM QUESTION")
            passcode = it.getString("EXTRA PASSCODE")
        }

        // The question strings come from the repository's context, not from the fragment's.
        val context = viewModel.repository.getContext()

        questionTexts = mutableListOf<String>().apply {
            add(context.getString(2131952087))
            add(context.getString(2131952085))
            add(context.getString(2131952088))
            add(context.getString(2131952086))
        }

        // A missing stored index defaults to 0, the first question.
        answer = viewModel.repository.getSecureStore().getString("ANSWER SECURITY")
        securityQuestionIndex = viewModel.repository.getSecureStore().preferences.getInt("SECURITY QUESTION", 0)
        // Set before the observer exists; LiveData keeps the value until an observer is added.
        viewModel.loadingLiveData.value = securityQuestionIndex


        CommonUtils.debounceClicks(binding.backButton, PasscodeViewActions(this, 0))
        CommonUtils.debounceClicks(binding.questionView, PasscodeViewActions(this, 1))
        CommonUtils.debounceClicks(binding.submitButton, ActionHandler(this, 5, binding))

        // Registers the kind-2 handler for the view's lifecycle; any Int written later, such as
        // one written by the kind-4 handler, is routed to it.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(7, PasscodeViewActions(this, 2)))
        // Writes the stored index again after registration, and setValue dispatches even when the
        // value equals the one set above.
        viewModel.loadingLiveData.value = viewModel.repository.getSecureStore().preferences.getInt("SECURITY QUESTION", 0)
    }
}
