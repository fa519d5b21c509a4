package app.biometric

object AppConst {
    /** The key the passcode keypad reports for its delete (back) key. */
    const val ACTION_PASCODE_BACK = "ACTION_PASCODE_BACK"
}
