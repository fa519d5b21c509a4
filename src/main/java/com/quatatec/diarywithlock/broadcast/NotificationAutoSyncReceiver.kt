package com.quatatec.diarywithlock.broadcast

import dbtasks.QueryTask

import app.actions.CaseDispatcher
import app.actions.DiModuleDefinition

import app.observers.FunctionObserver

import app.room.tracking.RoomStatement
import app.room.tracking.TrackedDatabase
import app.room.tracking.TrackingLiveData

import workdefs.WorkConstraints

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.E_2
import androidx.lifecycle.F_2

import com.google.android.gms.internal.auth.h_2
import com.quatatec.diarywithlock.workmanager.AutoSyncDataWorker

import workspec.WorkSpecEntry

import livedatautil.MappingObserver

import java.util.Collections

import safemap.LinkedEntryMap
import safemap.MapEntry

import binder.CalendarDayBinder

import mappers.CaseFunction

import sqlutil.SqlText

import work.WorkScheduler

/**
 * On each alarm, enqueues a one-off sync work request if a network is up, then always schedules
 * itself again one day later.
 */
class NotificationAutoSyncReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val onFinished = DiModuleDefinition(1)
         val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
        // With no active network the sync is skipped, but the alarm below is still re-armed.
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            // Only Wi-Fi, cellular or Ethernet count as internet. Any other transport, or null
            // capabilities, counts as offline.
            val isInternetAvailable = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)  ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

            if (isInternetAvailable) {
                val workManager = WorkScheduler.getInstance(context)
                val constraints = WorkConstraints(1, false, false, false, false, -1L, -1L,
                    LinkedHashSet<Nothing>().toSet())
                val requestBuilder = CalendarDayBinder(AutoSyncDataWorker::class.java)
                (requestBuilder.spec as WorkSpecEntry).constraints = constraints
                val syncWorkRequest = requestBuilder.build()
                workManager.enqueue(syncWorkRequest)

                // Query for the work spec of the enqueued request
                val workSpecQueries = workManager.database.workSpecDao()
                // There is exactly one id, so size is 1 and the IN list gets one bound value.
                val ids = Collections.singletonList(syncWorkRequest.id.toString())
                val builder = SqlText.newBuilder("SELECT id, state, output, run_attempt_count, generation, required_network_type, requires_charging,requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (")
                val size = ids.size
                h_2.d(size, builder)
                val statement = RoomStatement.obtain(size, builder.append(")").toString())
                // SQLite bind parameters are 1-based, so the first id binds at index 1.
                var index = 1
                for (id in ids) {
                    if (id == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindText(index, id)
                    }
                    index++
                }

                // Live data that re-runs the query when the tracked tables change
                val tracker = workSpecQueries.database.tracker()
                val tables = arrayOf("WorkTag", "WorkProgress", "workspec")
                val queryTask = QueryTask(workSpecQueries, 9, statement)
                // The same table list is checked here and watched by the live data, so both must
                // name the same tables.
                tracker.tableChecker.checkTables(tables)
                val container = tracker.liveDataContainer
                val trackingLiveData = TrackingLiveData(container.q as TrackedDatabase, container, tables, queryTask)

                val mapper = CaseFunction(17)
                val lock = Any()
                val mediator = F_2()
                val sourceMap = LinkedEntryMap()
                mediator.l = sourceMap
                val mappingObserver = MappingObserver(workManager.taskExecutor, lock, mapper, mediator)
                val source = E_2(trackingLiveData, mappingObserver)

                // Add the tracking source to the mediator unless it is already there
                val existingEntry = sourceMap.getEntry(trackingLiveData)
                val existing: Any?
                if (existingEntry != null) {
                    existing = existingEntry.value
                } else {
                    val newEntry = MapEntry(trackingLiveData, source)
                    // The new entry is appended at the end, so the map keeps insertion order; size
                    // is counted before linking.
                    sourceMap.size++
                    val end = sourceMap.end
                    // An empty map has no end, so the new entry becomes both start and end.
                    if (end == null) {
                        sourceMap.start = newEntry
                        sourceMap.end = newEntry
                    } else {
                        end.next = newEntry
                        newEntry.previous = end
                        sourceMap.end = newEntry
                    }
                    existing = null
                }
                val existingSource = existing as E_2?
                if (existingSource != null && existingSource.q != mappingObserver) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                if (existingSource == null && mediator.c > 0) {
                    trackingLiveData.f(source)
                }

                val onWorkInfo = CaseDispatcher(onFinished, 1)
                mediator.f(FunctionObserver(0, onWorkInfo))

            }
        }

        // This runs whether or not sync was enqueued, which keeps the daily chain going.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val notificationAutoSyncIntent = Intent(context, NotificationAutoSyncReceiver::class.java)
        // Request code 0 and the same intent give the same PendingIntent each run, so the new
        // alarm replaces any pending one instead of adding another.
        val autoSyncBroadcastPending = PendingIntent.getBroadcast(context, 0,
            notificationAutoSyncIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The exact alarm fires only once, so every run re-arms it. 24 * 60 * 60 * 1000 =
        // 86,400,000 ms of wall-clock time; changing the device clock shifts it.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 24 * 60 * 60 * 1000L,
            autoSyncBroadcastPending
        )
    }
}
