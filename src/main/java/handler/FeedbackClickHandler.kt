package handler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import model.Reason

/**
 * Clicks of the feedback screen. kind 0 (send button) hands the picked reasons and the typed text
 * to a mail app through the activity's launcher, whose result shows the thank-you dialog; kind 1
 * (toolbar back) and kind 2 (thank-you dialog's confirm) close the screen.
 */
class FeedbackClickHandler(val target: Any?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = target as FeedbackActivity
        when (kind) {
            0 -> {
                val binding = activity.binding
                val reasons = (binding.reasonList.adapter as? ListAdapter<*, *>)?.currentList
                    ?.filterIsInstance<Reason>()?.filter { it.selected }?.map { it.reason }.orEmpty()
                val text = binding.feedbackInput.text?.toString()?.trim().orEmpty()
                val body = (reasons + text).filter { it.isNotEmpty() }.joinToString("\n")
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.sender_email)))
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " - " + activity.getString(R.string.feedback))
                intent.putExtra(Intent.EXTRA_TEXT, body)
                try {
                    activity.launcher.launch(intent)
                } catch (_: ActivityNotFoundException) {
                }
            }
            else -> activity.finish()
        }
    }
}
