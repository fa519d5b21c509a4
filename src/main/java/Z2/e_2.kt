/*
 * An abstract client base whose t exposes whatever service() returns, typed as Any.
 */
package Z2

/** A Play-services client (GmsClient): t() is its connected service. */
abstract class e_2 : gmsclient.ServiceClient() {
    fun t(): Any = service()
}
