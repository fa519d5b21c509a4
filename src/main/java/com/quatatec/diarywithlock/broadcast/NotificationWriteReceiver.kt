/*
 * Posts the daily writing reminder and re-arms itself for the next day. Each delivery ensures the
 * daily channel exists on Android 8.0+ and shows a custom-view notification that opens
 * MainActivity on tap and cancels itself. It then sets an exact wake-up alarm 24 hours ahead that
 * targets this receiver again. Apart from the layout, the channel and the fixed interval, it takes
 * the same steps as NotificationBackupReceiver.
 */
package com.quatatec.diarywithlock.broadcast

import channels.ChannelFactory

import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle as CustomViewStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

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

class NotificationWriteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.apply {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val remoteViews = RemoteViews(packageName, R.layout.daily_note_notification)

            // Android 8.0 (O) trở lên
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(
                    ChannelFactory.dailyChannel()
                )
            }

            // This channel id must name an existing channel on Android 8.0+, or the notification
            // is not shown.
            val mBuilder = NotificationBuilder(
                this,
                "daily_notification_channel"
            )
            mBuilder.setSmallIcon(R.drawable.new_ic_app_icon)
            mBuilder.setStyle(CustomViewStyle())

            mBuilder.apply {


                setCustomBigContentView(remoteViews)
                setCustomContentView(remoteViews)

                setPriority(NotificationCompat.PRIORITY_MAX)
                setCategory(NotificationCompat.CATEGORY_MESSAGE)
                setAutoCancel(true)
                setContentIntent(
                    PendingIntent.getActivity(
                        context, 0, Intent(
                            context,
                            MainActivity::class.java
                        ), if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )





            }

            // Shares id 1 with the backup reminder, so one notification replaces the other.
            mNotificationManager.notify(1, mBuilder.build())


            val alarmManager = getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager

            val notificationIntent = Intent(this@apply, NotificationWriteReceiver::class.java)
            // The PendingIntent targets this class, so it differs from the backup receiver's even
            // though both use request code 0. FLAG_UPDATE_CURRENT reuses it on each run, and the
            // new alarm replaces the previous one.
            val timerBroadcastPending = PendingIntent.getBroadcast(this@apply, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // Each alarm is counted from the moment the receiver runs, so a late delivery shifts
            // every later reminder by the same delay.
            alarmManager.setExactAndAllowWhileIdle(
                android.app.AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 24 * 60 * 60 * 1000L,
                timerBroadcastPending
            )

        }
    }
}
