package com.quatatec.diarywithlock.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters

import autosync.SyncManagerProvider
import autosync.SyncResultBlock

import callbacks.SyncCallback

import com.quatatec.diarywithlock.R

import kotlinx.coroutines.runBlocking

import n7.x_2

import org.koin.core.component.KoinComponent

import sync.SyncManager

class AutoSyncDataWorker(private val context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {
    private val channelId = "auto_sync_notification_channel"
    private val channelName = "Auto Sync Notifications"
    private val dispatcher = x_2.a()

    private val syncManager: SyncManager by lazy(SyncManagerProvider(this, 0))

    override fun doWork(): Result {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the NotificationChannel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_sync_24)
            .setContentTitle(context.getString(R.string.sync_data))
            .setContentText(context.getString(R.string.sync_mess))
            .setOnlyAlertOnce(true)
        notificationBuilder.d = 2
        notificationBuilder
            .setOngoing(true) // Không thể đóng bằng cách vuốt
            .setAutoCancel(false)
        notificationBuilder.c()

        // Promotes the worker to a foreground task with this notification before the sync starts,
        // so the ongoing notification stays visible while data syncs.
        setForegroundAsync(ForegroundInfo(0, notificationBuilder.build(), 0))

        syncManager.syncData(context, null, SyncCallback(this, 20))

        // Blocks this worker's background thread until the sync result is ready; true maps to
        // success, false to failure.
        return if (runBlocking(block = SyncResultBlock(this, null))) Result.success() else Result.failure()
    }

}
