package r7

/** The action that hands a state to its handler (kind: which handling). */
class F_2(@JvmField val handler: Any?, @JvmField val kind: Int)
