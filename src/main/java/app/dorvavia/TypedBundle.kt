/*
 * Custom credential whose construction throws IllegalArgumentException when the type is empty.
 */
package app.dorvavia

import android.os.Bundle
import androidx.credentials.CustomCredential

open class TypedBundle(type: String, data: Bundle) : CustomCredential(type,data) {
    init {
        require(type.isNotEmpty()){ "type should not be empty" }
    }
}
