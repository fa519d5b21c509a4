/*
 * Handles the feedback screen's clicks. The send click collects the selected reasons and the
 * trimmed text into a mail body and sends it from a coroutine on the IO dispatcher. It then shows
 * the result back on the activity's scope. Every other kind finishes the activity.
 */
package handler

import android.view.View
import android.widget.Toast
import app.backup.SendEmailCoroutine
import androidx.lifecycle.lifecycleScope
import javax.mail.Message
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.ListAdapter
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import model.Reason

/**
 * Clicks of the feedback screen. kind 0 (send button) mails the picked reasons and the typed text
 * to the support address through JavaMail; once sent, the thank-you dialog shows; kind 1
 * (toolbar back) and kind 2 (thank-you dialog's confirm) close the screen.
 */
class FeedbackClickHandler(val target: Any?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any target other than a FeedbackActivity throws ClassCastException here.
        val activity = target as FeedbackActivity
        when (kind) {
            0 -> {
                val binding = activity.binding
                // Reasons come from the adapter's current list, so an adapter that is not a
                // ListAdapter contributes no reasons.
                val reasons = (binding.reasonList.adapter as? ListAdapter<*, *>)?.currentList
                    ?.filterIsInstance<Reason>()?.filter { it.selected }?.map { it.reason }.orEmpty()
                val text = binding.feedbackInput.text?.toString()?.trim().orEmpty()
                // Reasons [Slow, Ads] with empty text give "Slow\nAds"; no reasons and text "Hi"
                // give "Hi"; if everything is empty, the body is empty and is still sent.
                val body = (reasons + text).filter { it.isNotEmpty() }.joinToString("\n")
                val sender = activity.getString(R.string.sender_email)
                val subject = activity.getString(R.string.app_name) + " - " + activity.getString(R.string.feedback)
                activity.lifecycleScope.launch {
                    runCatching {
                        // Only the mail work runs on the IO dispatcher; onSuccess and onFailure
                        // run back in lifecycleScope on the main thread, where the dialog and the
                        // Toast can be shown.
                        withContext(Dispatchers.IO) {
                            val message = MimeMessage(SendEmailCoroutine.session(sender))
                            message.setFrom(InternetAddress(sender))
                            // The sender address is also the only recipient, so the mail ends up
                            // in that one mailbox.
                            message.addRecipient(Message.RecipientType.TO, InternetAddress(sender))
                            message.subject = subject
                            message.setText(body)
                            Transport.send(message)
                        }
                    }.onSuccess { activity.onFeedbackResult() }
                        .onFailure { Toast.makeText(activity, it.toString(), Toast.LENGTH_SHORT).show() }
                }
            }
            else -> activity.finish()
        }
    }
}
