package app.diary.binding

/** A date header over a nested list. */
typealias NoteGroupBinding = app.viewbinding.NestedListBinding

/** One background card. */
typealias PhotoItemBinding = app.databinding.PhotoItemBinding
