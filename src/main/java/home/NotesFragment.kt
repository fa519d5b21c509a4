package home

/** The home list of notes. */
typealias NotesFragment = app.diary.ui.ReaderFragment
