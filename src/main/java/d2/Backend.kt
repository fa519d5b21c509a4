package d2

import java.net.URL

/** One upload: a the backend URL, b the body, c the API key if any. */
class b_2(@JvmField val a: URL, @JvmField val b: Any?, @JvmField val c: String?)

/** The encoder settings a backend keeps (q). */
class EncoderHolder(@JvmField val q: Any)

/** The backend: a its encoder, g the read timeout in ms. */
class c_2(@JvmField val a: EncoderHolder, @JvmField val g: Int)
