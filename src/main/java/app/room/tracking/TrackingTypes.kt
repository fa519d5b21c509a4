package app.room.tracking

import java.io.Serializable
import java.util.concurrent.Callable


/** The query a Room flow runs on each change. */
interface TrackingEvent : Callable<Any?>, Serializable
