/*
 * Runs one of four small tasks chosen by kind. Kind 0 finishes a processor task once its future
 * completes and tells every listener whether it needs rescheduling. Kind 1 fetches an emoji font,
 * attaches the executor to its metadata holder and registers a load callback. Kind 2 removes an
 * operation from the pending list if it is still there and hands two of its values to F0.a. Any
 * other kind ends a view transition for the View passed as second. Each kind casts its arguments
 * to the types it expects, so a mismatch throws ClassCastException.
 */
package work

import android.view.View
import androidx.work.Logger
import app.ui.CommonUtils
import com.google.android.gms.internal.measurement.F0
import compat.LineDecoratorBase
import emoji.FontLoader
import font.FontLoadCallback
import font.FontMetadataHolder
import font.FontResultHolder
import java.util.concurrent.Future
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.generationalId

// kind selects the task; first, second and third hold that task's arguments
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val processor = first as TaskProcessor
                val future = second as Future<*>
                val worker = third as TaskWorker
                // Defaults to true, so a future that fails with InterruptedException or
                // ExecutionException still reports reschedule = true.
                var needsReschedule: Boolean = true
                try {
                    needsReschedule = future.get() as Boolean
                } catch (exception: InterruptedException) {
                } catch (exception: ExecutionException) {
                }
                // Lookup, removal and listener calls all run under processor.lock, so listeners
                // are invoked while the lock is held.
                synchronized(processor.lock) {
                    val taskId = worker.spec.generationalId()
                    val id = taskId.id
                    val wasParameterized = processor.getTask(id)
                    // Identity check: the entry is removed only if it is still this worker, which
                    // leaves a different worker registered under the same id in place.
                    val was = wasParameterized === worker
                    if (was) processor.removeTask(id)
                    Logger.get().debug(TaskProcessor.TAG, "${TaskProcessor::class.java.simpleName} " + id + " executed; reschedule = " + needsReschedule)
                    val iterator = processor.listeners.iterator()
                    // Every listener receives the generational id and the flag; for example, it
                    // gets (id, false) when the future returned false.
                    while (iterator.hasNext()) iterator.next().onExecuted(taskId, needsReschedule)
                }
            }
            1 -> {
                val loader = first as FontLoader
                val callback = second as androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null result is thrown as a RuntimeException and handled by the catch below
                    // like any other failure.
                    val fontInfo: FontResultHolder? = LineDecoratorBase.fetchFont(loader.request)
                    if (fontInfo == null) throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val holder = fontInfo.holder as FontMetadataHolder
                    // The executor is attached under the holder's lock before the callback is
                    // registered.
                    synchronized(holder.lock) {
                        holder.executor = executor
                    }
                    fontInfo.holder.register(FontLoadCallback(callback, executor))
                } catch (throwable: Throwable) {
                    callback.onFailed(throwable)
                    executor.shutdown()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = first as ArrayList<Any?>
                val operation = second as n0.W_2
                // Acts only while the operation is still pending, so a second run, or a removal
                // done elsewhere first, does nothing.
                if (pending.contains(operation)) {
                    pending.remove(operation)
                    val view = operation.c.c0
                    val finalState = operation.a
                    F0.a(view, finalState)
                }
            }
            else -> {
                val controller = first as n0.i
                val animationInfo = third as n0.e_2
                controller.a.endViewTransition(second as View)
                animationInfo.d()
            }
        }
    }
}

/**
 * Private shorthand, used above, for a generational id's work spec id.
 */
private val WorkGenerationalId.id get() = workSpecId
