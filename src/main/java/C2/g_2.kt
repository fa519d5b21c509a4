package C2

/** The consent SDK's form error: q its message. */
class g_2(@JvmField val q: String?)
