package itembinding

/** A date header over a nested list, as the paged note list reads it (tvDate). */
typealias NoteGroupItemBinding = app.viewbinding.NestedListBinding
