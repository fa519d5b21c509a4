package X7

// threetenbp's temporal types, which the platform carries as java.time.
typealias o_2 = java.time.temporal.TemporalQuery<Any?>
typealias k_2 = java.time.temporal.TemporalAccessor
typealias a_2 = java.time.temporal.ChronoField
