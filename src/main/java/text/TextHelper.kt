package text

import android.widget.TextView

/** Helps one text view (appcompat's text helper). */
class TextHelper(val view: TextView)
