package app.backup

import android.content.Context
import com.quatatec.diarywithlock.R
import standin.OutsideSettings
import java.util.Properties
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendEmailCoroutine(
    private val recipientEmail: String,
    private val context: Context,
    private val subject: String,
    private val success: () -> Unit,
    private val fail: (String) -> Unit
) {
    /**
     * Any exception, including SMTP failures, is caught here and passed to onFailure on Main. The
     * Result is returned to the caller.
     */
    suspend operator fun invoke() = runCatching {
        val session = session(context.getString(R.string.sender_email))

        val message = MimeMessage(session).apply {
            addRecipient(Message.RecipientType.TO, InternetAddress(recipientEmail))
            // The header subject comes from a resource, and the constructor's subject is formatted
            // into the body text.
            setSubject(context.getString(R.string.sms_subject))
            setText(context.getString(R.string.send_email_format, this@SendEmailCoroutine.subject))
        }

        // A blocking network send, kept off the caller's (Main) thread.
        withContext(Dispatchers.IO) { Transport.send(message) }
        withContext(Dispatchers.Main) {
            success()
        }
    }.onFailure { t ->
        withContext(Dispatchers.Main) {
            fail(t.toString())
        }
    }

    companion object {
        /** The mail session of [senderEmail]'s account, which the recovery and feedback mails go out through. */
        fun session(senderEmail: String): Session {
            // SMTP with implicit SSL on port 465 and authentication. These keys go into the
            // process-wide system properties.
            val properties: Properties = System.getProperties().apply {
                put("mail.smtp.host", "smtp.gmail.com")
                put("mail.smtp.port", "465")
                put("mail.smtp.ssl.enable", "true")
                put("mail.smtp.auth", "true")
                // A setting points host and port at the local SMTP server that stands in for Gmail.
                putAll(OutsideSettings.mailProperties())
            }
            return Session.getInstance(properties, FeedbackAuthenticator(senderEmail))
        }
    }
}
