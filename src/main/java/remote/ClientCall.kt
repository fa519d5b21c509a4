/*
 * One method, accept, takes the client and the task source untyped.
 */
package remote

/** A call made on a Play-services client, completing the task source (gms RemoteCall). */
interface ClientCall {
    fun accept(client: Any?, taskSource: Any?)
}
