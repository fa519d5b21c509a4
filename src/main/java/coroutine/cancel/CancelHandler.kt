/*
 * createHandle returns the binder itself; handle stays null until a caller stores one.
 */
package coroutine.cancel

import app.calendar.CalendarDayBinder

/** Keeps the handle that RequestFactoryLambda kind 1 creates once for a day binder. */
class CancelHandler {
    var handle: Any? = null

    fun createHandle(binder: CalendarDayBinder): Any = binder
}
