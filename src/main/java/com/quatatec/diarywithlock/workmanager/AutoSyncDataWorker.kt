/*
 * Runs a data sync as a WorkManager job promoted to a foreground data-sync service with an ongoing
 * notification. doWork creates the channel, shows the notification, then starts the sync, whose
 * callback hands its value and this worker to CaseDispatcher. The thread then blocks on dispatcher
 * and maps its Boolean to the work result.
 */
package com.quatatec.diarywithlock.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters

import android.content.pm.ServiceInfo
import app.actions.CaseDispatcher

import app.data.SettingsViewModel

import com.quatatec.diarywithlock.R

import kotlinx.coroutines.runBlocking

import kotlinx.coroutines.CompletableDeferred

import org.koin.core.component.KoinComponent

import org.koin.core.component.inject

class AutoSyncDataWorker(private val context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {
    private val channelId = "auto_sync_notification_channel"
    private val channelName = "Auto Sync Notifications"
    /** Completed with the sync result by CaseDispatcher kind 20. */
    val dispatcher = CompletableDeferred<Boolean>()

    /**
     * Resolved lazily from Koin at first use in doWork.
     */
    private val syncManager: SettingsViewModel by inject()

    override fun doWork(): Result {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the NotificationChannel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26; re-creating the same id on each run keeps a
            // single channel.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_sync_24)
            .setContentTitle(context.getString(R.string.sync_data))
            .setContentText(context.getString(R.string.sync_mess))
            .setOnlyAlertOnce(true)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder
            .setOngoing(true) // Không thể đóng bằng cách vuốt
            .setAutoCancel(false)
        // Asks for the notification to appear at once rather than after the short delay Android
        // may apply to foreground services.
        notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

        // Done before syncData so the notification shows for the whole sync.
        setForegroundAsync(ForegroundInfo(NOTIFICATION_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC))

        syncManager.syncData(context, null) { CaseDispatcher(this, 20).invoke(it) }

        // Blocks until dispatcher completes: true gives success, false gives failure, and there is
        // never a retry.
        return if (runBlocking { dispatcher.await() }) Result.success() else Result.failure()
    }

    companion object {
        /** A foreground notification needs a non-zero id. */
        const val NOTIFICATION_ID = 3
    }

}
