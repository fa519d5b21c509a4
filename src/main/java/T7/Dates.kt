package T7

/** threetenbp's LocalDate, which the platform carries as java.time. */
typealias g_2 = java.time.LocalDate
