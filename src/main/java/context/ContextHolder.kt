package context

/** Holds the application context (value). */
class ContextHolder(val value: Any)
