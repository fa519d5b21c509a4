package dialogbinding

/** The user-name dialog's binding, as the dialog's save button reads it (editText). */
typealias IconInputBinding = app.databinding.NameDialogBinding
