/*
 * Runs an automatic data sync once a day and keeps itself scheduled. Each delivery checks the
 * active network and enqueues a one-off AutoSyncDataWorker only when a Wi-Fi, cellular or Ethernet
 * transport is present, then follows that work's state. Whatever the network state, it then sets
 * an exact alarm that delivers this same receiver 24 hours later, so each run arms the next.
 */
package com.quatatec.diarywithlock.broadcast

import app.actions.CaseDispatcher
import app.actions.DiModuleDefinition

import app.observers.FunctionObserver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.quatatec.diarywithlock.workmanager.AutoSyncDataWorker

class NotificationAutoSyncReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val onFinished = DiModuleDefinition(1)
         val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            // Null capabilities count as no connection; such a day skips the sync but still
            // reschedules.
            val isInternetAvailable = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)  ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

            if (isInternetAvailable) {
                val workManager = WorkManager.getInstance(context)
                // The CONNECTED constraint makes WorkManager hold the work if the network drops
                // before it starts.
                val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val requestBuilder = OneTimeWorkRequest.Builder(AutoSyncDataWorker::class.java)
                val syncWorkRequest = requestBuilder.setConstraints(constraints).build()
                workManager.enqueue(syncWorkRequest)

                // The request's state is followed until it finishes.
                val mediator = workManager.getWorkInfoByIdLiveData(syncWorkRequest.id)
                val onWorkInfo = CaseDispatcher(onFinished, 1)
                // observeForever needs no lifecycle owner, which a receiver lacks; the observer
                // stays attached until removed.
                mediator.observeForever(FunctionObserver(0, onWorkInfo))

            }
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val notificationAutoSyncIntent = Intent(context, NotificationAutoSyncReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every run, so
        // the new alarm replaces any earlier pending one instead of adding another.
        val autoSyncBroadcastPending = PendingIntent.getBroadcast(context, 0,
            notificationAutoSyncIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // 24 * 60 * 60 * 1000L = 86,400,000 ms; RTC_WAKEUP with allow-while-idle fires on
        // wall-clock time even in Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 24 * 60 * 60 * 1000L,
            autoSyncBroadcastPending
        )
    }
}
