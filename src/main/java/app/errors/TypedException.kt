package app.errors

/**
 * Exception that uses a [String] to specify the underlying error type.
 */
abstract class TypedException(
    /**
     * The error type of the [TypedException].
     */
    private val type: String, message: CharSequence?
) : Exception(message?.toString()) {

    /**
     * This returns the error type of this exception.
     */
    open fun getType(): String {
        // Open so that subclasses can return their own stored type instead of this one.
        return type
    }

    companion object {
        const val ERROR_CODE = 0
    }
}
