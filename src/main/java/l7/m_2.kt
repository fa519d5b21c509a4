package l7

/** Kotlin's Array.contains. */
object m_2 {
    @JvmStatic
    fun C(array: Array<out Any?>, element: Any?): Boolean = array.contains(element)
}
