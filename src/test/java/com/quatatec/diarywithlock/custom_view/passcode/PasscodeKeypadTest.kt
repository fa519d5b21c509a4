/*
 * Builds the rounded keypad and the passcode dots view side by side and wires them as the PIN
 * screen does. Digit keys append, the back key deletes, and the dots' listener fires once four
 * digits are in.
 */
package com.quatatec.diarywithlock.custom_view.passcode

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.custom_view.passcode.rounded_keyboard.RoundedKeyBoard
import keyboard.KeyClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Passcode entry: the keypad reports its keys and the dots view collects them as the PIN screen wires them. */
// MyApplication (the manifest's) is not in the partial build yet.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PasscodeKeypadTest {
    /**
     * Both views are built under the app's red diary theme rather than on the bare application
     * context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyDiary3_Red)

    @Test
    fun keysReachTheDotsAndTheFourthDigitCompletesThePasscode() {
        val keyboard = RoundedKeyBoard(context, null)
        val dots = PasscodeView(context, null)
        var entered: String? = null
        dots.setListener { entered = it.getInputText() }
        keyboard.setKeyboardClickListener { key ->
            if (key == KeyClickListener.BACK) dots.deleteInputCurrent() else dots.inputAddText(key)
        }

        fun press(id: Int) = keyboard.findViewById<View>(id).performClick()
        press(R.id.key1)
        press(R.id.key0)
        press(R.id.key9)
        press(R.id.keyBack)
        // Pressing 1, 0 and 9 and then back removes the 9, which leaves "10".
        assertEquals("10", dots.getInputText())
        // With fewer than four digits entered, the listener has not been called.
        assertNull(entered)

        press(R.id.key2)
        press(R.id.key7)
        // Pressing 2 and then 7 makes the fourth digit, and the listener reads "1027".
        assertEquals("1027", entered)
        // Digits past the fourth are ignored.
        press(R.id.key5)
        assertEquals("1027", dots.getInputText())
    }
}
