package emoji

import android.content.Context
import androidx.core.provider.FontRequest

/** Loads the emoji font that request names from a font provider. */
class FontLoader(val context: Context, val request: FontRequest)
