/*
 * Holds a string constant used when handling passcode keypad input.
 */
package app.biometric

object AppConst {
    /** What the passcode keypad reports for its delete key (keyboard.KeyClickListener.BACK). */
    const val ACTION_PASCODE_BACK = "BACK"
}
