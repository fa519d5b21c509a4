package app.data

import androidx.lifecycle.ViewModel
import app.backup.AppPreferences
import data.dao.NoteDao

/** The notes and the settings store, for a screen that lists notes. */
class NoteListViewModel(val dao: NoteDao, val preferences: AppPreferences) : ViewModel()
