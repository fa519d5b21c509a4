// Stand-in for Credential Manager's provider lookup (androidx.credentials' CredentialProviderFactory,
// inlined by the app under this obfuscated name): the provider it finds is the local Google sign-in
// stand-in (standin.LocalCredentialProvider).
package K1

import android.content.Context
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import standin.LocalCredentialProvider

/**
 * b always returns a new LocalCredentialProvider, while androidx's factory may give null.
 */
class o_2(val context: Context) {
    companion object {
        /** getBestAvailableProvider */
        @JvmStatic
        fun b(factory: o_2, request: GetCredentialRequest): CredentialProvider? = LocalCredentialProvider()
    }
}
