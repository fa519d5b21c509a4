/*
 * Checks the feedback screen against a real SMTP server started for each test. The settings tab's
 * third row starts FeedbackActivity, and the test builds that activity itself from the recorded
 * intent. A picked reason and typed text must both arrive in the mailed body, addressed to the
 * configured sender address. A thank-you dialog must follow, and its button closes the screen.
 * With the server stopped before sending, the screen must show a toast, open no dialog and stay
 * open.
 */
package app.diary.ui

import app.backup.TestSmtp
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.icegreen.greenmail.util.GreenMail
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// GreenMail's SSL server socket needs the JDK's TLS provider, not Robolectric's Conscrypt
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeedbackTest {
    private lateinit var smtp: GreenMail

    @Before
    fun startSmtp() {
        smtp = TestSmtp.start()
    }

    @After
    fun stop() {
        // Stops the mail server and Koin, so neither the port nor the global context carries over
        // to the next test.
        TestSmtp.stop(smtp)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun feedbackWithItsReasonsIsMailedThroughSmtp() {
        val (main, tab) = openSettingsTab()
        tap(tab.binding.thirdRow)
        // Robolectric records the started intent without launching it, so the activity is built
        // from that intent by hand.
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val reasons: RecyclerView = feedback.binding.reasonList
        // A RecyclerView binds no holders until it is measured and laid out, so without this the
        // lookup below would return null.
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        // The reason at position 1 is the one whose text the body check later expects, the
        // slow_loading string.
        tap(reasons.findViewHolderForAdapterPosition(1)!!.itemView)
        feedback.binding.feedbackInput.setText("The calendar is slow")
        tap(feedback.binding.sendButton)
        waitUntil { smtp.receivedMessages.isNotEmpty() }
        // The cast assumes a single-part plain-text message and throws if the mail arrives in any
        // other form.
        val body = smtp.receivedMessages.single().content as String
        assertTrue(body.contains(feedback.getString(R.string.slow_loading)))
        assertTrue(body.contains("The calendar is slow"))
        // Exactly one recipient is allowed, and it must be the sender_email resource.
        assertEquals(feedback.getString(R.string.sender_email), smtp.receivedMessages.single().allRecipients.single().toString())
        // the thank-you dialog; its button closes the screen
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById<Button>(2131361934))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun whenTheMailServerIsDownTheScreenStaysWithTheError() {
        // Stopping the server first makes the send fail to connect, which drives the error path.
        smtp.stop()
        val (main, tab) = openSettingsTab()
        tap(tab.binding.thirdRow)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup().get()
        feedback.binding.feedbackInput.setText("hello")
        tap(feedback.binding.sendButton)
        waitUntil { ShadowToast.getLatestToast() != null }
        // No dialog at all means the thank-you step never ran after the failure.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(!feedback.isFinishing)
    }
}
