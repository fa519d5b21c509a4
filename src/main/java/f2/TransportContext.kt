package f2

/** One transport context: the backend's name, its extras and its priority. */
data class i(val backendName: String, val extras: ByteArray?, val priority: Int)
