/*
 * Ties each mood to the drawable, title string and colour resource used to show it.
 */
package app.style

import com.quatatec.diarywithlock.R

/**
 * The moods a note can carry, best first. A note stores the ordinal (NoteItem.moodTypeOrigin), and
 * MoodChart scores ordinal t as 5 - t, so the order and the count of six are fixed.
 */
enum class MoodIcon(val iconRes: Int, val titleRes: Int, val colorRes: Int) {
    /**
     * Scores run from 5 for EXCELLENT (ordinal 0) down to 0 for AWFUL (ordinal 5); inserting or
     * reordering entries changes what stored ordinals mean.
     */
    EXCELLENT(R.drawable.ic_mood_excellent, R.string.mood_excellent, R.color.mood_excellent),
    HAPPY(R.drawable.ic_mood_happy, R.string.mood_happy, R.color.mood_happy),
    GOOD(R.drawable.ic_mood_good, R.string.mood_good, R.color.mood_good),
    NEUTRAL(R.drawable.ic_mood_neutral, R.string.mood_neutral, R.color.mood_neutral),
    SAD(R.drawable.ic_mood_sad, R.string.mood_sad, R.color.mood_sad),
    AWFUL(R.drawable.ic_mood_awful, R.string.mood_awful, R.color.mood_awful),
}
