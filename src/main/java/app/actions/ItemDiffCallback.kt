/*
 * Supplies DiffUtil with item-identity and content checks for lists whose element type is fixed by
 * mode, so one class can serve adapters of many item types. DiffUtil first uses areItemsTheSame to
 * pair old and new entries, then calls areContentsTheSame only on paired entries to decide whether
 * a row must be rebound. Each mode casts both items to a single type, so a list holding any other
 * type throws ClassCastException.
 */
package app.actions

import androidx.recyclerview.widget.DiffUtil

import model.BackgroundItem
import model.ColorItem
import model.FontItem
import model.IntPair
import model.MoodChart
import model.NoteByUpdateTime
import model.NoteItem
import model.NoteTemplate
import model.Reason
import app.style.TextFormat
import style.BulletStyle
import app.style.MoodIcon

// One diff callback for several item types; mode selects the type being compared
class ItemDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Modes 0, 5 and 6 count contents as equal only for the very same instance (===), while the
     * other modes use equals. Modes 4 and 12 behave alike, as do modes 8 and 9. Any mode outside
     * 0–13 falls through to MoodChart.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (mode) {
        0 -> (oldItem as TextFormat) === (newItem as TextFormat)
        1 -> (oldItem as BackgroundItem) == (newItem as BackgroundItem)
        2 -> (oldItem as ColorItem) == (newItem as ColorItem)
        3 -> (oldItem as FontItem) == (newItem as FontItem)
        4 -> (oldItem as String) == (newItem as String)
        5 -> (oldItem as BulletStyle) === (newItem as BulletStyle)
        6 -> (oldItem as MoodIcon) === (newItem as MoodIcon)
        7 -> (oldItem as IntPair) == (newItem as IntPair)
        8 -> (oldItem as NoteByUpdateTime) == (newItem as NoteByUpdateTime)
        9 -> (oldItem as NoteByUpdateTime) == (newItem as NoteByUpdateTime)
        10 -> (oldItem as NoteItem) == (newItem as NoteItem)
        11 -> (oldItem as Reason) == (newItem as Reason)
        12 -> (oldItem as String) == (newItem as String)
        13 -> (oldItem as NoteTemplate) == (newItem as NoteTemplate)
        else -> (oldItem as MoodChart) == (newItem as MoodChart)
    }

    /**
     * Identity rests on one key per type, for example iconRes for TextFormat or createTime for
     * NoteItem. A MoodChart needs both date and moodOriginListString to match. So two charts with
     * the same date but different mood strings count as different items and are removed and
     * inserted rather than changed.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (mode) {
        0 -> (oldItem as TextFormat).iconRes == (newItem as TextFormat).iconRes
        1 -> (oldItem as BackgroundItem).nameBackground == (newItem as BackgroundItem).nameBackground
        2 -> (oldItem as ColorItem).color == (newItem as ColorItem).color
        3 -> (oldItem as FontItem).fontPath == (newItem as FontItem).fontPath
        4 -> (oldItem as String) == (newItem as String)
        5 -> (oldItem as BulletStyle).key == (newItem as BulletStyle).key
        6 -> (oldItem as MoodIcon).ordinal == (newItem as MoodIcon).ordinal
        7 -> (oldItem as IntPair).second == (newItem as IntPair).second
        8 -> (oldItem as NoteByUpdateTime).dateUpdate == (newItem as NoteByUpdateTime).dateUpdate
        9 -> (oldItem as NoteByUpdateTime).dateUpdate == (newItem as NoteByUpdateTime).dateUpdate
        10 -> (oldItem as NoteItem).createTime == (newItem as NoteItem).createTime
        11 -> (oldItem as Reason).reason == (newItem as Reason).reason
        12 -> (oldItem as String) == (newItem as String)
        13 -> (oldItem as NoteTemplate).id == (newItem as NoteTemplate).id
        else -> (oldItem as MoodChart).date == (newItem as MoodChart).date && oldItem.moodOriginListString == (newItem as MoodChart).moodOriginListString
    }
}
