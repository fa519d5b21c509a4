/*
 * Formats epoch millis with the device locale's short date and time patterns, joined by one space.
 */
package app.util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** Formats a stored time (epoch millis) as the device's date and time, e.g. for the last sync. */
object TimeFormatter {
    fun format(context: Context, millis: Long): String? {
        val date = Date(millis)
        // Both formats use the default time zone.
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date)
    }
}
