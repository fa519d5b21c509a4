/*
 * Handles a dialog's confirm button in one of three ways chosen by type: 0 accepts icon text, 1
 * starts a network check through the settings view model, and any other value accepts an email
 * address. In the text branches, only non-empty, valid input reaches the callback and closes the
 * dialog.
 */
package app.backup

import android.app.Dialog
import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import app.actions.CallbackAction
import app.data.NetworkCheckCoroutine
import app.data.SettingsViewModel
import app.diary.ui.SettingsClickHandler
import app.diary.ui.SignInResultCallback
import app.databinding.PopupSwatchesBinding
import dialogbinding.IconInputBinding
import kotlinx.coroutines.launch
import app.ui.DialogUtils

/**
 * target and callback are untyped and cast inside each branch, so they must match type; a mismatch
 * throws ClassCastException on the first click.
 */
class DialogButtonListener(
    private val target: Any,
    private val context: Context,
    private val callback: Function1<Nothing, Any?>,
    private val dialog: Dialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> ({ // icon
                val et = (target as IconInputBinding).editText
                // Trimming makes whitespace-only input count as empty, and the trimmed text is
                // what gets passed on.
                val text = (et as AppCompatEditText).text?.toString()?.trim()
                if (text.isNullOrEmpty()) {
                    Toast.makeText(
                        context,
                        context.getString(com.quatatec.diarywithlock.R.string.please_input_icon),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    (callback as SettingsClickHandler).invoke(text)
                    dialog.dismiss()
                }
            })()
            1 -> ({
                // The sign-in callback, dialog and context are wrapped as CallbackAction variant 2
                // and run by NetworkCheckCoroutine; this branch neither validates input nor
                // dismisses the dialog itself.
                val action = CallbackAction(callback as SignInResultCallback, dialog, context, 2)
                val viewModel = target as SettingsViewModel
                viewModel.viewModelScope.launch(
                    block = NetworkCheckCoroutine(
                        context,
                        viewModel,
                        action,
                        null
                    )
                )
            })()
            else -> ({ // email
                val et = (target as IconInputBinding).editText
                val text = (et as AppCompatEditText).text?.toString()?.trim()
                if (text.isNullOrEmpty()) {
                    DialogUtils.showMessage(context, context.getString(com.quatatec.diarywithlock.R.string.please_input_email))
                } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    DialogUtils.showMessage(context, context.getString(com.quatatec.diarywithlock.R.string.title_confirm_email))
                } else {
                    (callback as (String) -> Any?).invoke(text)
                    DialogUtils.showMessage(context, context.getString(com.quatatec.diarywithlock.R.string.email_set_success))
                    dialog.dismiss()
                }
            })()
        }
    }

}
