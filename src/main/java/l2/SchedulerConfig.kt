package l2

// datatransport's scheduler config (the library is not in the build): per priority, the delay, the longest allowed
// delay and the conditions the upload waits for, with the clock it counts on.

/** A condition an upload waits for. */
enum class e_2 { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

/** One priority's config: delta and maxAllowedDelay in milliseconds, flags the conditions. */
class c_2(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<e_2>)

/** The config of every priority, with its clock. */
class b_2(@JvmField val clock: Any, @JvmField val values: Map<c2.b_2, c_2>)
