/*
 * Logging and scheduling pieces for measurement events: a LogEventTask is posted through an
 * EventHost's MeasurementScheduler, and its run() hands the stored app id, name and params to an
 * EventLogger.
 */
package core

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

/** Where a consent setting came from; code is its one-character form. */
enum class ConsentSource(val code: Char) { UNSET('0'), API('1'), TCF('2'), MANIFEST('3'), INITIALIZATION('4') }

/** The consent settings an app reports. */
enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }


interface EventLogger {
    fun logEvent(appId: String?, name: String?, params: Bundle?)
}

/** The measurement log: isLoggable(level) and its warning channel. */
class MeasurementLog(private val tag: String) {
    val warnings = Channel(tag)

    fun isLoggable(level: Int) = Log.isLoggable(tag, level)

    class Channel(private val tag: String) {
        // Writes at warning level as message, colon, value; for example write(5, "Bad count") logs
        // "Bad count: 5".
        fun write(value: Any?, message: String) = Log.w(tag, "$message: $value")
    }
}

class MeasurementService(val appId: String?, val log: MeasurementLog) {
    companion object {
        fun ensureInitialized(log: MeasurementLog?) {
            // Throws IllegalStateException with "Component not created" when log is null;
            // otherwise does nothing.
            checkNotNull(log) { "Component not created" }
        }
    }
}

/** Runs measurement work on its own thread. */
class MeasurementScheduler(private val handler: Handler = Handler(Looper.getMainLooper())) {
    /**
     * With the default handler, posted tasks run on the main looper's thread; post returns false
     * when that looper is quitting.
     */
    fun post(task: Runnable) = handler.post(task)
}

class EventHost(val service: MeasurementService?, private val scheduler: MeasurementScheduler) {
    fun scheduler() = scheduler
}

/** Logs one event through the logger when run. */
class LogEventTask(val logger: EventLogger, val appId: String?, val name: String?, val params: Bundle?) : Runnable {
    override fun run() = logger.logEvent(appId, name, params)
}
