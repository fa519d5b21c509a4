/*
 * Shows the backup reminder notification and schedules the next one. Each delivery ensures the
 * channel exists on Android 8.0+ and posts a custom-layout notification that opens MainActivity
 * when tapped. It then sets an exact alarm that delivers this receiver again after the stored
 * reminder interval in days, defaulting to seven. The chain continues only while each delivery
 * reaches the rescheduling step.
 */
package com.quatatec.diarywithlock.broadcast

import channels.ChannelFactory

import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle as CustomViewStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

import app.backup.AppPreferences

import android.app.Notification
import androidx.core.app.NotificationCompat
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity

class NotificationBackupReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.apply {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val remoteViews = RemoteViews(packageName, R.layout.notification_backup)
            // Android 8.0 (O) trở lên
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(
                    ChannelFactory.backupChannel()
                )
            }

            // On Android 8.0+ a notification is shown only if this id names an existing channel.
            val mBuilder = NotificationBuilder(
                this,
                "backup_notification_channel"
            )

            mBuilder.setSmallIcon(R.drawable.new_ic_app_icon)
            mBuilder.setStyle(CustomViewStyle())

            mBuilder.apply {

                setCustomBigContentView(remoteViews)
                setCustomContentView(remoteViews)
                setPriority(NotificationCompat.PRIORITY_MAX)
                setCategory(NotificationCompat.CATEGORY_MESSAGE)
                setAutoCancel(true)
                // Below Android 12 the PendingIntent uses FLAG_UPDATE_CURRENT instead of
                // FLAG_IMMUTABLE; from Android 12 a mutability flag is required.
                setContentIntent(
                    PendingIntent.getActivity(
                        context, 0, Intent(
                            context,
                            MainActivity::class.java
                        ), if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }

            // Notification id 1 is also used by NotificationWriteReceiver, so posting either one
            // replaces the other if it is still showing.
            mNotificationManager.notify(1, mBuilder.build())


            val alarmManager = getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager

            val notificationIntent = Intent(this@apply, NotificationBackupReceiver::class.java)
            val timerBroadcastPending = PendingIntent.getBroadcast(this@apply, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)



            // Creates the shared AppPreferences instance here if nothing has set it yet.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = AppPreferences(this)
            }
            val pre = AppPreferences.instance
            val dayInterval = if (pre != null) pre.loadTimerReminder().dayInterval else null
            // Example: an interval of 3 days gives 3 * 86,400,000 = 259,200,000 ms; a null
            // interval falls back to 7 days, or 604,800,000 ms.
            alarmManager.setExactAndAllowWhileIdle(
                android.app.AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (dayInterval ?: 7) * 86400000L,
                timerBroadcastPending
            )

        }

    }
}
