/*
 * invoke returns Unit at once, without touching its scope or its fields, so each STARTED run ends
 * immediately.
 */
package app.diary.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The block the settings screen runs each time it is STARTED (StartedStateLauncher). It is built
 * with no captured screen, as (arity, completion), so it has no state of its own to collect; the
 * screen's sign-in state is shown by SettingsDataSyncer.
 */
internal class StartedStateBlock(
    private val arity: Int,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
