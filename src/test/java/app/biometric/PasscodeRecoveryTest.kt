/*
 * Covers getting back a forgotten PIN in two ways. On the lock screen, the user answers the stored
 * security question, and the PIN is shown in a dialog. From passcode settings, the PIN is mailed
 * to the stored recovery address. The mail tests start their own GreenMail server through TestSmtp
 * and stop it in finally, so the port property never outlives the test. awaitMail polls the server
 * while idling the main looper, because the send reports back to the main thread.
 */
package app.biometric

import app.backup.TestSmtp
import android.os.Looper
import android.widget.TextView
import app.diary.ui.PasscodeSettingsFragment
import com.icegreen.greenmail.util.GreenMail
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.Duration
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.ConfirmPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A forgotten PIN: the security question on the lock screen, the recovery e-mail. */
@RunWith(RobolectricTestRunner::class)
// GreenMail's SSL server socket needs the JDK's TLS provider
@ConscryptMode(ConscryptMode.Mode.OFF)
class PasscodeRecoveryTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun forgotPasscodeOnTheLockScreenTheRightAnswerShowsThePin() {
        Lock.preferences.putString("PASSCODE", "1234")
        // Stored as an Int through the raw SharedPreferences; the fragment uses it to pick
        // questionTexts[2] and shows it disabled, so the question cannot be changed from the lock
        // screen.
        Lock.preferences.prefs.edit().putInt("SECURITY QUESTION", 2).apply()
        Lock.preferences.putString("ANSWER SECURITY", "Rex")
        val lock = Robolectric.buildActivity(ConfirmPasswordActivity::class.java).setup().get()
        Lock.idle()
        Lock.click(Lock.shown<PinEntryFragment>(lock).binding.tvReset)
        val question = Lock.shown<SecurityQuestionFragment>(lock)
        assertEquals(question.questionTexts[2], question.binding.questionView.text.toString())
        assertFalse(question.binding.questionView.isEnabled)

        // Three submits in order: an empty answer gives msg_empty, a wrong one gives
        // security_question_fail, and only the stored answer opens the dialog holding the PIN.
        Lock.click(question.binding.submitButton)
        assertEquals(lock.getString(R.string.msg_empty), ShadowToast.getTextOfLatestToast())
        question.binding.answerView.setText("Max")
        Lock.click(question.binding.submitButton)
        assertEquals(lock.getString(R.string.security_question_fail), ShadowToast.getTextOfLatestToast())
        question.binding.answerView.setText("Rex")
        Lock.click(question.binding.submitButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("1234", dialog.findViewById<TextView>(R.id.messageText).text.toString())
        Lock.click(dialog.findViewById(R.id.okButton))
        assertFalse(dialog.isShowing)

        // back to the PIN, which now lets the user in
        Lock.click(question.binding.backButton)
        Lock.pin(lock, "1234")
        assert(lock.isFinishing)
    }

    @Test
    fun recoveryMailWithThePinGoesToTheStoredAddressAndCanBeResentAfterTheCountdown() {
        val smtp = TestSmtp.start()
        try {
            Lock.preferences.putString("PASSCODE", "2580")
            Lock.preferences.putString("EMAIL RECOVERY", "ownerx@diary.test")
            val activity = Robolectric.buildActivity(PasscodeActivity::class.java).setup().get()
            Lock.idle()
            // swSetPasscode first asks for the current PIN on the keypad, and the right PIN leads
            // to EmailRecoveryFragment.
            Lock.click(Lock.shown<PasscodeSettingsFragment>(activity).binding.swSetPasscode)
            Lock.pin(activity, "2580")
            val recovery = Lock.shown<EmailRecoveryFragment>(activity)
            assertEquals("ow***rx@gmail.com", recovery.binding.tvEmail.text.toString())

            // layoutSubmit sends the mail; awaitMail fails the test unless exactly one message has
            // arrived within 20 seconds.
            Lock.click(recovery.binding.layoutSubmit)
            awaitMail(smtp, 1)
            val mail = smtp.receivedMessages.single()
            assertEquals("ownerx@diary.test", mail.allRecipients.single().toString())
            assertTrue((mail.content as String).contains("2580"))

            // the countdown starts once the send reports back, which may come just after the mail arrives
            val until = System.currentTimeMillis() + 20_000
            // Waits up to 20 seconds for btnResend to turn disabled, idling the looper on each
            // pass so the send's posted callback can run.
            while (recovery.binding.btnResend.isEnabled && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertFalse(recovery.binding.btnResend.isEnabled)
            // Advancing the paused looper's clock by 61 seconds runs the countdown's delayed steps
            // at once; only then is the resend button enabled again, and its click must bring the
            // received count to 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            assertTrue(recovery.binding.btnResend.isEnabled)
            Lock.click(recovery.binding.btnResend)
            awaitMail(smtp, 2)
        } finally {
            TestSmtp.stop(smtp)
        }
    }

    @Test
    fun forgotPasscodeInPasscodeSettingsMailsThePinToTheRecoveryAddress() {
        val smtp = TestSmtp.start()
        try {
            Lock.preferences.putString("PASSCODE", "2580")
            Lock.preferences.putString("EMAIL RECOVERY", "ownerx@diary.test")
            val activity = Robolectric.buildActivity(PasscodeActivity::class.java).setup().get()
            Lock.idle()
            // On this path the PIN pad's tvReset opens a dialog already filled with the stored
            // recovery address instead of the security question.
            Lock.click(Lock.shown<PasscodeSettingsFragment>(activity).binding.swEmailRecovery)
            Lock.click(Lock.shown<PinEntryFragment>(activity).binding.tvReset)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("ownerx@diary.test", dialog.findViewById<TextView>(R.id.userNameEditText).text.toString())
            Lock.click(dialog.findViewById(R.id.confirmButton))
            awaitMail(smtp, 1)
            assertTrue((smtp.receivedMessages.single().content as String).contains("2580"))
            // Mailing the PIN leaves the stored PASSCODE unchanged.
            assertEquals("2580", Lock.preferences.getString("PASSCODE"))
        } finally {
            TestSmtp.stop(smtp)
        }
    }

    /**
     * Polls in 20 ms steps for up to 20 seconds, then idles once more so main-thread callbacks
     * from the send run; since the assertion is exact, receiving more than count messages also
     * fails.
     */
    private fun awaitMail(smtp: GreenMail, count: Int) {
        val until = System.currentTimeMillis() + 20_000
        while (smtp.receivedMessages.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(count, smtp.receivedMessages.size)
    }
}
