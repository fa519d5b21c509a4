package n5

/** Gson's object constructor. */
typealias m_2 = com.google.gson.internal.ObjectConstructor<Any>
