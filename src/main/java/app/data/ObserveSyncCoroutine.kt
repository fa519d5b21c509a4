/*
 * Copies every emitted search result into the UI state, with the sort flag inverted.
 */
package app.data


suspend fun SettingsViewModel.observeSyncCoroutine(syncManager: SettingsViewModel) {
    syncManager.searchNotes(null, !syncManager.isSortDescending()).collect { syncManager.uiState.value = it }
}
