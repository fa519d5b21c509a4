/*
 * Exercises PasscodeActivity's settings screen, with preferences set up front and each action
 * started from a switch in PasscodeSettingsFragment. open builds the activity and idles it.
 * settings looks the fragment up afresh each time, since PIN entry shows a PinEntryFragment in
 * between. The tests check the stored PASSCODE and switch states when setting a PIN with
 * confirmation, changing it after the old PIN or a fingerprint, and removing it with the right
 * PIN. They also check the stored fingerprint switch and that an address which is not an e-mail is
 * rejected.
 */
package app.biometric

import app.diary.ui.PasscodeSettingsFragment
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import android.widget.EditText
import android.widget.TextView
import com.quatatec.diarywithlock.R
import android.hardware.biometrics.BiometricManager
import org.junit.After
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
        // switchEmailRecovery follows whether a PIN is stored: off with none, checked once one is
        // saved, off again after removal.
        assertFalse(settings(activity).binding.switchEmailRecovery.isChecked)
        Lock.click(settings(activity).binding.swEmailRecovery)
        // The mismatched confirmation stores nothing, and the next two entries count as a fresh
        // first entry and its confirmation.
        Lock.pin(activity, "2468"); Lock.pin(activity, "1357")
        assertEquals("", Lock.preferences.getString("PASSCODE"))
        Lock.pin(activity, "2468"); Lock.pin(activity, "2468")
        assertEquals("2468", Lock.preferences.getString("PASSCODE"))
        assertTrue(settings(activity).binding.switchEmailRecovery.isChecked)
    }

    @Test
    fun changingThePinAsksTheOldOneFirst() {
        Lock.preferences.putString("PASSCODE", "1111")
        val activity = open()
        Lock.click(settings(activity).binding.swATMPs)
        // A wrong old PIN shows error_wrong_passcode and keeps asking; the right one moves on to
        // the new PIN and its confirmation.
        Lock.pin(activity, "2222")
        assertEquals(activity.getString(R.string.error_wrong_passcode), ShadowToast.getTextOfLatestToast())
        Lock.pin(activity, "1111")
        Lock.pin(activity, "3333"); Lock.pin(activity, "3333")
        assertEquals("3333", Lock.preferences.getString("PASSCODE"))
        assertTrue(settings(activity).binding.switchEmailRecovery.isChecked)
        // a recognised fingerprint stands for the old PIN: the new one is asked next
        Lock.preferences.putBoolean("ENABLE FINGERPRINT", true)
        Shadow.extract<ShadowBiometricManager>(activity.application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // With the preference on and the hardware faked as able to authenticate, the fingerprint
        // takes the old PIN's place; the stored PIN stays 3333 until the new one is confirmed.
        Lock.click(settings(activity).binding.swATMPs)
        Lock.click(Lock.shown<PinEntryFragment>(activity).binding.imgFingerprint)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Lock.idle()
        assertEquals("3333", Lock.preferences.getString("PASSCODE"))
        Lock.pin(activity, "4444"); Lock.pin(activity, "4444")
        assertEquals("4444", Lock.preferences.getString("PASSCODE"))
    }

    @Test
    fun removingThePinTakesTheRightPin() {
        Lock.preferences.putString("PASSCODE", "1111")
        val activity = open()
        Lock.click(settings(activity).binding.swEmailRecovery)
        // The wrong PIN leaves the stored one in place; this error toast uses a custom view, so
        // its text is read from messageText.
        Lock.pin(activity, "1112")
        assertEquals("1111", Lock.preferences.getString("PASSCODE"))
        assertEquals(activity.getString(R.string.error_wrong_passcode), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText).text.toString())
        Lock.pin(activity, "1111")
        assertEquals("", Lock.preferences.getString("PASSCODE"))
        assertFalse(settings(activity).binding.switchEmailRecovery.isChecked)
    }

    @Test
    fun fingerprintSwitchIsStoredAndTheRecoveryAddressMustBeAnEmail() {
        val activity = open()
        Lock.click(settings(activity).binding.swChangePasscode)
        // swChangePasscode toggles the fingerprint option, seen in both switchATMPs and the ENABLE
        // FINGERPRINT preference.
        assertTrue(settings(activity).binding.switchATMPs.isChecked)
        assertTrue(Lock.preferences.getBoolean("ENABLE FINGERPRINT"))

        Lock.click(settings(activity).binding.swSetPasscode)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.userNameEditText).setText("not an address")
        // Text that is not an e-mail address is not stored; the same dialog's views are then
        // reused to enter a valid one.
        Lock.click(dialog.findViewById(R.id.confirmButton))
        assertEquals("", Lock.preferences.getString("EMAIL RECOVERY"))
        dialog.findViewById<EditText>(R.id.userNameEditText).setText("owner@diary.test")
        Lock.click(dialog.findViewById(R.id.confirmButton))
        assertEquals("owner@diary.test", Lock.preferences.getString("EMAIL RECOVERY"))
    }
}
