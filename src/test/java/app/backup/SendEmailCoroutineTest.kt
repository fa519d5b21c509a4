/*
 * Checks that SendEmailCoroutine delivers the passcode mail to a local GreenMail SMTP server, and
 * that it reports back through its success or fail callback. Each test gets a fresh server from
 * TestSmtp before it runs and stops that server afterwards. The send runs on the main dispatcher
 * through runOnMain, which keeps idling the Robolectric main looper until the coroutine finishes.
 * This lets callbacks posted back to the main thread run before the assertions read the captured
 * flags.
 */
package app.backup

import android.os.Looper
import com.icegreen.greenmail.util.GreenMail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf

/** The recovery e-mail (the passcode) sent through JavaMail, against GreenMail standing in for Gmail's SMTP server. */
@RunWith(RobolectricTestRunner::class)
// GreenMail's SSL server socket needs the JDK's TLS provider, not Robolectric's Conscrypt
@ConscryptMode(ConscryptMode.Mode.OFF)
class SendEmailCoroutineTest {
    /**
     * Replaced for every test in startSmtp; TestSmtp.start also points the diary.smtp.port
     * property at this server's port.
     */
    private lateinit var smtp: GreenMail

    @Before
    fun startSmtp() {
        smtp = TestSmtp.start()
    }

    @After
    fun stopSmtp() {
        TestSmtp.stop(smtp)
        // Also stops the global Koin context so it does not carry over into the next test.
        org.koin.core.context.stopKoin()
    }

    private fun runOnMain(block: suspend () -> Unit) {
        // Robolectric's main looper runs posted work only when idled, so the loop idles it and
        // sleeps 10 ms per pass so background work can progress; there is no time limit, and the
        // loop ends only when the job completes.
        val job = CoroutineScope(Dispatchers.Main).launch { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun recoveryMailWithThePasscodeArrives() {
        var sent = false
        var failure: String? = null
        runOnMain {
            // The trailing () invokes the constructed object; its outcome is seen only through the
            // success and fail callbacks, which set the locals read afterwards.
            SendEmailCoroutine("owner@localhost", RuntimeEnvironment.getApplication(), "4321",
                success = { sent = true }, fail = { failure = it })()
        }
        assertNull(failure)
        assertTrue(sent)
        val mail = smtp.receivedMessages.single()
        assertEquals("owner@localhost", mail.allRecipients.single().toString())
        assertTrue((mail.content as String).contains("4321"))
    }

    @Test
    fun anUnreachableServerReportsTheFailure() {
        // With the server stopped before the send, nothing listens on the configured port, so the
        // send must end in fail with a message and never call success.
        smtp.stop()
        var sent = false
        var failure: String? = null
        runOnMain {
            SendEmailCoroutine("owner@localhost", RuntimeEnvironment.getApplication(), "4321",
                success = { sent = true }, fail = { failure = it })()
        }
        assertTrue(!sent && failure != null)
    }
}
