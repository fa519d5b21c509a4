/*
 * Typed exception for DOM errors raised while creating a public-key credential. Its type is the
 * fixed credentials prefix, a slash and the DOM error's own type, and the message passes through
 * unchanged.
 */
package credentials

import app.errors.BaseTypedException
import androidx.credentials.exceptions.domerrors.DomError as DomExceptionType

class CreatePublicKeyCredentialDomException(
    errorType: DomExceptionType,
    errorMessage: String?
) : BaseTypedException(
    type = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION" + "/" + errorType.type,
    message = errorMessage
) {
    init {
        if (("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION" + "/" + errorType.type).length <= 0) {
            throw IllegalArgumentException("type must not be empty")
        }
    }
}
