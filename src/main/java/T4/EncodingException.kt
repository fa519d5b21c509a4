package T4

/** A request body that cannot be encoded. */
class b_2(message: String?) : Exception(message)
