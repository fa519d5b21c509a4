/*
 * A callback interface whose c receives one n0.w_2 update.
 */
package T1

/** A listener told of an update (c); the copies that implement it ignore it. */
interface f_2 {
    fun c(update: n0.w_2)
}
