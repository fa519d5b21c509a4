/*
 * Single-method callback: code is always given, and data may be null.
 */
package b2

import java.io.Serializable

/** Told of a profile installer result: c(code, data). */
interface c_2 {
    fun c(code: Int, data: Serializable?)
}
