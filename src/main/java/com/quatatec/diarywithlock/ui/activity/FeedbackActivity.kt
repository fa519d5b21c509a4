/*
 * Feedback screen with a wrapping list of five fixed reasons, a text input, a send button and a
 * toolbar. createBinding inflates the layout and checks every required view. initViews then themes
 * the screen, fills the reason list, and routes the send, toolbar-back and system-back actions to
 * handler objects. launcher is registered as a property, so it exists before the activity starts,
 * and its results go to CallbackGroup. showDialog builds a dialog from a separate layout each time
 * it is called, and onFeedbackResult only forwards to it.
 */
package com.quatatec.diarywithlock.ui.activity

import app.actions.ActionClickListener
import adapter.DialogClickListener
import app.actions.MixedItemAdapter
import base.InsetsListener
import app.ui.base.ThemedBindingActivity
import binding.ToolbarBinding
import callback.CallbackGroup
import com.quatatec.diarywithlock.R
import databinding.FeedbackBinding
import app.ui.SpacingItemDecoration
import handler.BackPressHandler
import handler.FeedbackClickHandler
import model.Reason
import androidx.core.view.ViewCompat
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import app.actions.DiModuleDefinition
import app.ui.click
import app.ui.loadThemeBackground

class FeedbackActivity : ThemedBindingActivity<FeedbackBinding>() {
    /**
     * Created in initViews; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MixedItemAdapter
    /**
     * Replaced by the five reasons in initViews; the adapter receives a separate list, not this
     * one.
     */
    private var items: ArrayList<Reason> = arrayListOf()
    /**
     * Registered at construction time, as the Activity Result API requires registration before the
     * activity is started.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackGroup(this, 3))

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, InsetsListener(1))
        val feedbackBinding = binding
        val settings = themeSettings
        // The background image is only loaded when theme settings are available; otherwise the
        // layout's default stays.
        if (settings != null) {
            feedbackBinding.backgroundImage.loadThemeBackground(this, settings.backgroundRes())
        }
        (feedbackBinding.toolbar.titleText as AppCompatTextView).text = getString(R.string.feedback)
        val headingDiffCallback = MixedItemAdapter.HEADING_DIFF
        adapter = MixedItemAdapter(headingDiffCallback, 1)
        val reasonList = feedbackBinding.reasonList
        reasonList.adapter = adapter
        // One dimension is used for all four sides of the spacing around each reason item.
        val width: Int = resources.getDimensionPixelSize(R.dimen._10sdp)
        reasonList.addItemDecoration(SpacingItemDecoration(width, width, width, width))
        // Flexbox places the reasons in wrapping rows instead of a single column.
        reasonList.layoutManager = FlexboxLayoutManager(this)
        val items = arrayListOf(Reason(getString(R.string.app_didnt_work)), Reason(getString(R.string.slow_loading)), Reason(getString(R.string.not_satisfied_with_design)), Reason(getString(R.string.cant_find_language)), Reason(getString(R.string.other)))
        this.items = items
        // toList() passes a new list, so the adapter's list is not the same object as the items
        // field.
        adapter.submitList(items.toList())
        adapter.listener = DiModuleDefinition(4)

        binding.sendButton.click(FeedbackClickHandler(this, 0))
        binding.toolbar.backButton.click(FeedbackClickHandler(this, 1))
        // System back is routed to a handler, just as the toolbar back button is.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 0))
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun createBinding(): FeedbackBinding {
        // Inflated without a parent and not attached; the inflated view itself becomes the
        // binding's root.
        val view = layoutInflater.inflate(R.layout.feedback, null as ViewGroup?, false)
        // id is updated before each check, so when a lookup comes back null, the exception names
        // that view. For example, if the send button is found but the container is not, the
        // message names the second id.
        var id = 2131361944
        val sendButton = c_2.g(view, 2131361944) as AppCompatButton?
        if (sendButton != null) {
            id = 2131361988
            val container = c_2.g(view, 2131361988) as ConstraintLayout?
            if (container != null) {
                id = 2131362105
                val feedbackInput = c_2.g(view, 2131362105) as AppCompatEditText?
                if (feedbackInput != null) {
                    id = 2131362225
                    val backgroundImage = c_2.g(view, 2131362225) as AppCompatImageView?
                    if (backgroundImage != null) {
                        id = 2131362286
                        val toolbarView: View? = c_2.g(view, 2131362286)
                        if (toolbarView != null) {
                            // The toolbar is an included layout, bound through its own binding
                            // class.
                            val toolbar = ToolbarBinding.bind(toolbarView)
                            val rootLayout = view as ConstraintLayout
                            id = 2131362496
                            val reasonList = c_2.g(view, 2131362496) as RecyclerView?
                            if (reasonList != null) {
                                id = 2131362648
                                // These three text views must be present, but they are not kept in
                                // the binding.
                                if ((c_2.g(view, 2131362648) as AppCompatTextView?) != null) {
                                    id = 2131362649
                                    if ((c_2.g(view, 2131362649) as AppCompatTextView?) != null) {
                                        id = 2131362702
                                        if ((c_2.g(view, 2131362702) as AppCompatTextView?) != null) {
                                            return FeedbackBinding(rootLayout, sendButton, container, feedbackInput, backgroundImage, toolbar, reasonList)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Only reached when a check failed. A layout missing any required view fails here, at
        // creation, rather than later with a null reference.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** Back from the mail app: the thank-you dialog. */
    fun onFeedbackResult() = showDialog()

    fun showDialog() {
        // Click handler for the confirm button, handed to DialogClickListener together with the
        // dialog.
        val onConfirmClick = FeedbackClickHandler(this, 2)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_soft_keyboard, null as ViewGroup?, false)
        var id = 2131361934
        val confirmButton: View? = c_2.g(view, 2131361934) as AppCompatButton?
        if (confirmButton != null) {
            id = 2131362252
            if ((c_2.g(view, 2131362252) as AppCompatImageView?) != null) {
                id = 2131362647
                if ((c_2.g(view, 2131362647) as AppCompatTextView?) != null) {
                    id = 2131362699
                    if ((c_2.g(view, 2131362699) as AppCompatTextView?) != null) {
                        val layout = view as ConstraintLayout
                        // The dialog is only built after all four views in the inflated layout are
                        // present.
                        val dialog = Dialog(this, R.style.SOFT_DIALOG)
                        val window: Window? = dialog.window
                        if (window != null) {
                            // A transparent window background leaves only the inflated layout's
                            // own drawing visible.
                            window.setBackgroundDrawableResource(android.R.color.transparent)
                        }
                        // Back can dismiss the dialog as well as the confirm button.
                        dialog.setCancelable(true)
                        dialog.setContentView(layout)
                        confirmButton.setOnClickListener(DialogClickListener(onConfirmClick, 6, dialog))
                        dialog.show()
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
