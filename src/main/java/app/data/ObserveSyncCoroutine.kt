package app.data

import q7.Y_2

suspend fun SettingsViewModel.observeSyncCoroutine(syncManager: SettingsViewModel) {
    // The sort flag is inverted before the search, the same way queryNotesCoroutine does it.
    Y_2.f(syncManager.searchNotes(null, !syncManager.isSortDescending()), SyncStateCollector(syncManager, null))
}
