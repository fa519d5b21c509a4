/*
 * A callback interface whose v receives the failure as a C2.g_2.
 */
package F2

/** Told when the consent form failed to load (v). */
interface c_2 {
    fun v(error: C2.g_2)
}
