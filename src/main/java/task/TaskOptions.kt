package task

/** What a sync or sign-in task calls when it cannot run (no network). */
typealias TaskOptions = (Unit) -> Unit
