/*
 * Supplies Firebase components that wrap one of four qualified executors through
 * CoroutineBuilders.fromExecutor. The id selects the executor annotation: 0 is Background, 1 is
 * Lightweight, 2 is Blocking, and anything else is UiThread. Each create call looks the executor
 * up in the component container, so the container must provide that qualified Executor.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

import java.util.concurrent.Executor

import app.coroutines.CoroutineBuilders

import com.google.firebase.components.ComponentContainer

class ExecutorComponentFactory(val id: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Example: an id of 5 is not 0, 1 or 2, so it falls to the else branch and uses the
        // UiThread executor, the same as UI.
        return when (id) {
            0 -> {
                val executor = container.get(Qualified(Background::class.java, Executor::class.java))
                CoroutineBuilders.fromExecutor(executor)
            }

            1 -> {
                val executor = container.get(Qualified(Lightweight::class.java, Executor::class.java))
                CoroutineBuilders.fromExecutor(executor)
            }

            2 -> {
                val executor = container.get(Qualified(Blocking::class.java, Executor::class.java))
                CoroutineBuilders.fromExecutor(executor)
            }

            else -> {
                val executor = container.get(Qualified(UiThread::class.java, Executor::class.java))
                CoroutineBuilders.fromExecutor(executor)
            }
        }
    }

    companion object {
        @JvmField
        val BACKGROUND = ExecutorComponentFactory(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorComponentFactory(1)

        @JvmField
        val BLOCKING = ExecutorComponentFactory(2)

        @JvmField
        val UI = ExecutorComponentFactory(3)
    }
}
