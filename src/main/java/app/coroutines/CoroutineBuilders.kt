/*
 * Wraps a plain Executor as a coroutine dispatcher, so coroutines dispatched to it run on that
 * executor's threads.
 */
package app.coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** The name under which app.executors calls kotlinx.coroutines' Executor.asCoroutineDispatcher. */
object CoroutineBuilders {
    fun fromExecutor(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
