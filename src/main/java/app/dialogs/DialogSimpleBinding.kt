package app.dialogs

/** The sign-in action's name for the simple confirm dialog's binding (same layout, dialog_simple). */
typealias DialogSimpleBinding = app.databinding.DialogSimpleBinding
