package app.errors

import androidx.credentials.exceptions.domerrors.DomError

/** Typed exception whose type must not be empty; it can also be built from a DOM error. */
class PublicKeyCredentialException : TypedException {
    private val errorType: String

    /**
     * Creates the exception with the given [type], which must not be empty.
     */
    constructor(type: String, message: CharSequence?) : super(type, message) {
        errorType = type
        // An empty type throws IllegalArgumentException after the super constructor has already
        // run.
        require(type.isNotEmpty()) { "type must not be empty" }
    }

    /**
     * Creates the exception with the public key credential DOM exception type of [domErrorInfo].
     */
    constructor(
        domErrorInfo: DomError,
        message: CharSequence?
    ) : this(
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION" + "/" + domErrorInfo.type,
        message
    )

    /**
     * For DOM errors the type is the fixed prefix, a slash and domErrorInfo.a, so it is never
     * empty.
     */
    override fun getType(): String {
        return errorType
    }

    companion object {
        const val FIRST_CODE: Int = 0

        const val DEFAULT_CODE: Int = 0
    }
}
