/*
 * Holds the tool sheets' shared state: the note being edited and three LiveData lists for the
 * sheets. Loads and saves run in viewModelScope, so they stop when the view model is cleared.
 * Results are set on the main thread, while the repository does its asset listing on IO.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backup.AppPreferences
import data.dao.NoteDao
import kotlinx.coroutines.launch
import model.BackgroundItem
import model.ColorItem
import model.NoteItem
import model.ThemeSettings

/**
 * The note tool sheets (fonts, colours, aligns, bullet styles, backgrounds, stickers) and the theme
 * list: what they offer, from the database and the app's assets, and the note they edit.
 */
class FolderViewModel(val dao: NoteDao, private val preferences: AppPreferences) : ViewModel() {
    val repository = NoteStyleRepository(preferences.context, dao)

    /** The note the sheets edit. */
    var selectedNote: NoteItem? = null
    val currentNote: NoteItem? get() = selectedNote
    val colorDao: NoteDao get() = dao

    /** The asset files of the sticker folder last loaded. */
    val folders = MutableLiveData<List<Any>>()

    /** The backgrounds of the background folder last loaded. */
    val folderItems = MutableLiveData<List<BackgroundItem>>()

    /** The themes offered on the theme screen. */
    @JvmField
    val folderLiveData = MutableLiveData<List<ThemeSettings>>()

    fun loadFolder(position: Int) {
        // Tab 0 holds the stored colours, so backgroundFolder shifts the position down by one;
        // position 0 gives index -1 and so an empty list.
        viewModelScope.launch { folderItems.value = repository.backgroundFolder(position) }
    }

    fun saveColor(color: ColorItem) {
        viewModelScope.launch { dao.insertColor(color) }
    }
}
