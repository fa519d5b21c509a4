package T7

/** threetenbp's LocalDate, which the platform carries as java.time. */
typealias g_2 = java.time.LocalDate

/** threetenbp's ZoneOffset, which the platform carries as java.time. */
typealias m_2 = java.time.ZoneOffset
