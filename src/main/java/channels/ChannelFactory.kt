/*
 * Builds a new high-importance notification channel on each call, one for daily writing reminders
 * and one for backup reminders.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The notification channels of the reminders (ids as the receivers post with them). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {
    /**
     * The object only describes the channel, which takes effect once passed to
     * NotificationManager.createNotificationChannel; its id must match the one notifications are
     * posted with.
     */
    fun dailyChannel() = NotificationChannel(
        "daily_notification_channel", "Daily writing reminder", NotificationManager.IMPORTANCE_HIGH
    )

    fun backupChannel() = NotificationChannel(
        "backup_notification_channel", "Backup reminder", NotificationManager.IMPORTANCE_HIGH
    )
}
