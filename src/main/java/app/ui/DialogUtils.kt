/*
 * Small dialog and toast builders that take a Context.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.widget.Toast
import app.backup.DialogButtonListener
import app.databinding.NameDialogBinding

object DialogUtils {
    /**
     * The recovery e-mail dialog, filled with [email]: Save checks the address and hands it to
     * [onSaved] (DialogButtonListener kind 2); Cancel closes.
     */
    @JvmStatic
    fun showEmailDialog(context: Context, email: String?, onSaved: (Any?) -> Any?) {
        val binding = NameDialogBinding.inflate(LayoutInflater.from(context))
        // The name dialog's field is reused for e-mail: this input type brings up the e-mail
        // keyboard.
        binding.userNameEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // A null email leaves the field empty.
        binding.userNameEditText.setText(email.orEmpty())
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        // Save gets the binding, context, callback and dialog; the cancel button only dismisses.
        binding.saveButton.setOnClickListener(DialogButtonListener(binding, context, onSaved, dialog, 2))
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        // Shown for the short toast duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
