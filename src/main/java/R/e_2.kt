package R

/** Styled text: text that carries spans. */
typealias e_2 = android.text.Spanned
