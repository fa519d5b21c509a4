package app.files

/** Receives whether the file was deleted (ClickHandler kind 2). */
typealias DeleteResultCallback = (Boolean) -> Unit
