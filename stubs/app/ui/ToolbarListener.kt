// The rich-text toolbar's listener under the name NoteEditorFragment imports (see listener.ToolbarListener).
package app.ui

typealias ToolbarListener = listener.ToolbarListener
