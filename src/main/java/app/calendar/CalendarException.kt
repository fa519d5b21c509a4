/*
 * Runtime exception for the calendar package. It is open for subclassing, and its constructors
 * forward the message and cause to RuntimeException.
 */
package app.calendar

open class CalendarException: RuntimeException {
	constructor(message: String) : super(message)
	constructor() : super()
	// the int argument is ignored
	constructor(message: String?, code: Int) : super(message)
	constructor(message: String?, cause: Throwable?) : super(message, cause)
	constructor(cause: Throwable?) : super(cause)
}
