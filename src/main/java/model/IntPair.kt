/*
 * Pairs a mood index with a note count; index, second and valueText only alias these. Percentages
 * truncate: 1 of 3 gives "33%", and a zero total gives "0%".
 */
package model

/** One row of the mood statistics: a mood's index and how many notes carry it. */
data class IntPair(val moodIndex: Int, val count: Int) {
    val index: Int get() = moodIndex
    val second: Int get() = count

    /** This mood's share of [total] notes as a whole percentage, e.g. "25%". */
    fun formatPercent(total: Int): String = "${if (total == 0) 0 else count * 100 / total}%"

    fun valueText(total: Int): String = formatPercent(total)
}
