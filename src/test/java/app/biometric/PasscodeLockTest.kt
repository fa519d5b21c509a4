/*
 * Drives the PIN lock through Robolectric activities, with preferences written up front through
 * Lock.preferences. The first test walks from splash to main and checks that main launches
 * ConfirmPasswordActivity. It then enters a wrong PIN and the right one, and checks that the lock
 * comes back only after the app is stopped and restarted. The other two tests fake the biometric
 * hardware: the fingerprint key must show only with the ENABLE FINGERPRINT preference on, and a
 * successful prompt must finish the lock.
 */
package app.biometric

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow
import com.quatatec.diarywithlock.ui.activity.ConfirmPasswordActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The lock: with a PIN set, the app's start and a return to it ask for the PIN. */
@RunWith(RobolectricTestRunner::class)
class PasscodeLockTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun startAndResumeAskForThePinTheRightOneEntersAWrongOneStays() {
        // With all three flags true the splash screen goes straight to MainActivity;
        // PasscodeSetTest sets only the first two and gets SetupActivity instead.
        for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) Lock.preferences.putBoolean(flag, true)
        Lock.preferences.putString("PASSCODE", "1234")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        Lock.idle()
        // The intent the splash started is reused, so MainActivity is built as the splash launched
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        assertEquals(ConfirmPasswordActivity::class.java.name, Lock.nextActivity(main.get()))

        val lock = Robolectric.buildActivity(ConfirmPasswordActivity::class.java).setup().get()
        Lock.idle()
        // A wrong PIN keeps the lock open and shows a custom toast whose messageText view carries
        // the expected string.
        Lock.pin(lock, "9999")
        assertFalse(lock.isFinishing)
        assertEquals(lock.getString(2131951942), (ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.quatatec.diarywithlock.R.id.messageText)).text.toString())
        Lock.pin(lock, "1234")
        assertTrue(lock.isFinishing)

        // Back in the app: no second lock; leaving it and coming back locks again.
        main.pause().resume()
        assertNull(Lock.nextActivity(main.get()))
        main.pause().stop().restart().start().resume()
        assertEquals(ConfirmPasswordActivity::class.java.name, Lock.nextActivity(main.get()))
    }

    @Test
    fun withFingerprintOffTheLockShowsNoFingerprintKey() {
        Lock.preferences.putString("PASSCODE", "1234")
        val context = RuntimeEnvironment.getApplication()
        // The hardware reports it can authenticate, so only the unset ENABLE FINGERPRINT
        // preference keeps the key hidden; assertNotEquals accepts both INVISIBLE and GONE.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val lock = Robolectric.buildActivity(ConfirmPasswordActivity::class.java).setup().get()
        Lock.idle()
        assertNotEquals(View.VISIBLE, Lock.shown<PinEntryFragment>(lock).binding.imgFingerprint.visibility)
    }

    @Test
    fun withFingerprintOnTheBiometricPromptUnlocks() {
        Lock.preferences.putString("PASSCODE", "1234")
        Lock.preferences.putBoolean("ENABLE FINGERPRINT", true)
        val context = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val lock = Robolectric.buildActivity(ConfirmPasswordActivity::class.java).setup().get()
        Lock.idle()
        val fingerprint = Lock.shown<PinEntryFragment>(lock).binding.imgFingerprint
        assertEquals(View.VISIBLE, fingerprint.visibility)
        Lock.click(fingerprint)
        // Completes the biometric session opened by the fingerprint click; the lock then finishes
        // without any digit typed.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Lock.idle()
        assertTrue(lock.isFinishing)
    }
}
