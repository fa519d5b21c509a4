/*
 * A plain mutable holder of three integers, each starting at zero.
 */
package I1

/** A version policy's selection: a the local version, b the remote one, c the pick (-1 local, 1 remote, 0 none). */
class f_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
}
