package app.data

import kotlinx.coroutines.flow.Flow

suspend fun SettingsViewModel.observeSyncCoroutine(syncManager: SettingsViewModel) {
    // The sort flag is inverted before the search, the same way queryNotesCoroutine does it.
    syncManager.searchNotes(null, !syncManager.isSortDescending()).collect(SyncStateCollector(syncManager, null))
}
