package F3

/** Material's styleables, as its R has them. */
object a_2 {
    @JvmField val s: IntArray = com.google.android.material.R.styleable.MaterialCalendarItem
}
