package app.biometric

import app.diary.ui.PasscodeSettingsFragment
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Passcode settings (Settings tab → Passcode): set, change, remove the PIN; fingerprint; recovery e-mail. */
@RunWith(RobolectricTestRunner::class)
class PasscodeSettingsTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private fun open(): PasscodeActivity = Robolectric.buildActivity(PasscodeActivity::class.java).setup().get().also { Lock.idle() }

    private fun settings(activity: PasscodeActivity) = Lock.shown<PasscodeSettingsFragment>(activity)

    @Test
    fun settingThePinAsksItTwiceAndRefusesAMismatch() {
        val activity = open()
        assertFalse(settings(activity).binding.switchEmailRecovery.isChecked)
        Lock.click(settings(activity).binding.swEmailRecovery)
        Lock.pin(activity, "2468"); Lock.pin(activity, "1357")
        assertEquals("", Lock.preferences.getString("PASSCODE"))
        Lock.pin(activity, "2468"); Lock.pin(activity, "2468")
        assertEquals("2468", Lock.preferences.getString("PASSCODE"))
        assertTrue(settings(activity).binding.switchEmailRecovery.isChecked)
    }
}
