package app.actions

/** Receives whether the finished sync work succeeded (CaseDispatcher case 1). */
typealias SyncResultCallback = (Boolean) -> Unit
