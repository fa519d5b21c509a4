package model

/**
 * Represents mood data for a date with a list of mood scores.
 * @param date Date in String format.
 * @param moodOriginListString Comma-separated mood scores.
 */
data class MoodChart(
    val date: String,
    val moodOriginListString: String
) {

    /**
     * Calculates the average mood percentage.
     * @return Average mood score as an integer percentage (rounded down).
     */
    fun calculatePercent(): Int {
        // Convert list
        val moodOriginList = if (moodOriginListString.isNotEmpty())
            // Each token t becomes 5 - t. Any non-numeric token throws NumberFormatException.
            moodOriginListString.split(",")
                .map { token -> (5 - token.toInt()) }
        else emptyList()

        // Calculate the sum of the scores
        var moodTotalValue = 0
        // An empty string skips the average and returns 0.
        if (moodOriginListString.isNotEmpty()) {
            moodOriginList.onEach { value -> moodTotalValue += value }

            // Calculate the average score (%)
            moodTotalValue =
                ((moodTotalValue + moodOriginList.size) / (6 * moodOriginList.size).toFloat() * 100).toInt()
        }
        return moodTotalValue
    }
}
