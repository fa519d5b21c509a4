package app.biometric

import android.widget.TextView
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
class PasscodeRecoveryTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun forgotPasscodeOnTheLockScreenTheRightAnswerShowsThePin() {
        Lock.preferences.putString("PASSCODE", "1234")
        Lock.preferences.prefs.edit().putInt("SECURITY QUESTION", 2).apply()
        Lock.preferences.putString("ANSWER SECURITY", "Rex")
        val lock = Robolectric.buildActivity(ConfirmPasswordActivity::class.java).setup().get()
        Lock.idle()
        Lock.click(Lock.shown<PinEntryFragment>(lock).binding.tvReset)
        val question = Lock.shown<SecurityQuestionFragment>(lock)
        assertEquals(question.questionTexts[2], question.binding.questionView.text.toString())
        assertFalse(question.binding.questionView.isEnabled)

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
}
