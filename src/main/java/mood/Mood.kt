/*
 * allMoods returns a new array of every MoodIcon entry on each read.
 */
package mood

import app.style.MoodIcon

/** The moods a note can carry, best first. */
object Mood {
    val allMoods: Array<MoodIcon> get() = MoodIcon.entries.toTypedArray()
}
