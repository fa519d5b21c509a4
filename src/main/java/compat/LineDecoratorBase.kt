/*
 * Queries a font provider synchronously and wraps the first successful font together with the
 * shared context; context must be set before any call.
 */
package compat

import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import font.FontMetadataHolder
import font.FontResultHolder

/** Fetches an emoji font from its provider (androidx.core FontsContractCompat); null when none is found. */
object LineDecoratorBase {
    var context: android.content.Context? = null

    fun fetchFont(request: FontRequest): FontResultHolder? {
        val ctx = context ?: return null
        val result = FontsContractCompat.fetchFonts(ctx, null, request)
        // A result with no fonts, or whose every font has a code other than OK, also yields null.
        val font = result.fonts.firstOrNull { it.resultCode == FontsContractCompat.Columns.RESULT_CODE_OK } ?: return null
        return FontResultHolder(FontMetadataHolder(font, ctx))
    }
}
