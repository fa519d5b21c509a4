/*
 * Implements many callback interfaces in one class, choosing behaviour from the type code fixed at
 * construction and casting target to whatever each case expects. a() runs transactional SQLite
 * work. Depending on the type, it reads dropped-event counts, makes a cutoff-based call, clears
 * dropped events while stamping the upload time, or collects transport contexts that still have
 * events and passes each on after the transaction. e() posts a gzip-compressed JSON request and
 * turns connection, encoding and HTTP outcomes into a U1. The remaining overrides set tab titles,
 * apply permission and sign-in results to settings, forward IME content and window insets, and
 * relay back presses, cancellation and success values.
 */
package app.core

import app.actions.CaseDispatcher

import com.google.android.gms.tasks.Task

import app.databinding.SwitchRowsBinding
import app.databinding.SettingsRowsBinding

import app.diary.ui.SettingsFragment
import app.diary.ui.ReminderSettingsFragment

import S5.m_2

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

import com.google.android.gms.auth.api.signin.GoogleSignIn

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.ads.U1
import app.databinding.TemplateItemBinding
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import com.quatatec.diarywithlock.ui.activity.LoginAndRestoreActivity
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity

import app.data.SettingsViewModel
import app.viewmodel.SignInResultCoroutine

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import androidx.core.os.CancellationSignal
import androidx.fragment.app.Fragment

import n7.x_2

import androidx.activity.result.ActivityResult
import androidx.core.view.ContentInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import m2.CursorFunction

/**
 * type picks the branch in a(), onConfigureTab and onActivityResult, and target is cast per
 * branch, so a type paired with the wrong target fails with ClassCastException at that cast. The
 * back-press callback starts enabled.
 */
class TaskDispatcher(val target: Any?, val type: Int) :
    androidx.activity.OnBackPressedCallback(true),
    D3.f_2,
    com.google.firebase.components.ComponentFactory<Any?>,
    androidx.activity.result.ActivityResultCallback<Boolean>,
    com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>,
    OnApplyWindowInsetsListener,
    TabLayoutMediator.TabConfigurationStrategy, D3.h_2, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, OnSuccessListener<Any?> {
    /**
     * Type 14 returns the query result, 15 returns an Int, and 16 and every other type return
     * null. Each database branch ends its transaction in finally, so an exception skips
     * setTransactionSuccessful and the work is rolled back.
     */
    override fun a(): Any? {
        when (type) {
            14 -> {
                target as m2.g_2
                val metrics1 = i2.a_2.e
                val logEventDropped = m2.LogEventDropped().apply {
                    this.q = null
                    this.A = ArrayList()
                    this.B = null
                    this.C = ""
                }
                // A fresh LogEventDropped and an empty map go into CursorFunction with code 3,
                // which m2.g_2.z applies to the cursor over log_event_dropped. The result, cast to
                // i2.a_2, is what the caller receives.
                val map = HashMap<Any?, Any?>()
                val db = target.a()
                db.beginTransaction()
                try {
                    val eventsDroppedCounts =
                        m2.g_2
                            .z(
                                db.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    emptyArray()
                                ), CursorFunction(target, map, logEventDropped, 3)
                            ) as i2.a_2
                    db.setTransactionSuccessful()
                    return eventsDroppedCounts
                } finally {
                    db.endTransaction()
                }
            }

            15->{
                target as m2.g_2

                // The cutoff is the q.d() reading, which case 16 stores as last_metrics_upload_ms,
                // minus target.B.d. For example, 1,000,000 minus 400,000 gives 600,000.
                val cutoffMs = target.q.d() - target.B.d

                // The cast fails with ClassCastException if target.c returns anything other than
                // an Int.
                return target.c(m_2(target, cutoffMs)) as Int
            }

            16 -> {
                target as l2.j
                (target.i as m2.g_2).apply {
                    a().apply {
                        beginTransaction()
                        try {
                            // Both statements share one transaction, so dropped-event rows are
                            // deleted and the upload time is stamped together or not at all.
                            compileStatement("DELETE FROM log_event_dropped").execute()
                            // The q.d() reading is inlined into the SQL text as a literal rather
                            // than bound as an argument.
                            compileStatement(
                                "UPDATE global_log_event_state SET last_metrics_upload_ms=${
                                    q.d()
                                }"
                            ).execute()
                            setTransactionSuccessful()
                        } finally {
                            endTransaction()
                        }
                    }
                }
                return null
            }
            else -> {
                target as l2.k_2
                val database = (target.b as m2.g_2).a()
                database.beginTransaction()
                val priorities: List<f2.i>
                try {
                    // The join keeps only contexts with at least one row in events, and distinct
                    // lists each context once even when it has many events.
                    val queryCursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf())
                    priorities = queryCursor.use { cursor ->
                        val result = mutableListOf<f2.i>()
                        while (cursor.moveToNext()) {
                            // A null backend_name aborts the loop with NullPointerException.
                            // Because setTransactionSuccessful is then skipped, the transaction
                            // ends unsuccessfully and nothing is passed on.
                            val backendName = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                            val priority = p2.a_2.b(cursor.getInt(2))
                            val bytes = cursor.getString(3)
                            // extras is stored as Base64 text and decoded with flags 0. A null
                            // column stays null rather than becoming an empty array.
                            val extras = if (bytes == null) null else Base64.decode(bytes, 0)
                            result.add(f2.i(backendName, extras, priority))
                        }
                        result
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }

                // Each collected f2.i reaches target.c.a only after endTransaction, so that work
                // runs outside the database transaction. With no pending events the list is empty
                // and nothing is called.
                priorities.forEach { priority ->
                    target.c.a(priority, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Ignores the container and always supplies the same target object.
     */
    override fun create(o: com.google.firebase.components.ComponentContainer): Any? {
        return target
    }

    /**
     * Ignores the input and returns an already completed Task holding target.
     */
    override fun then(o: Any?): Task<Any?> {
        return com.google.android.gms.tasks.Tasks.forResult(target)
    }

    /**
     * Type 10 uses one set of four titles and every other type uses another. Positions outside 0
     * to 3 leave the tab text as it was.
     */
    override fun onConfigureTab(f: TabLayout.Tab, messageType: Int) {
        when (type) {
            10 -> {
                target as Fragment
                when (messageType) {
                    0 -> f.setText(target.getString(2131951895))
                    1 -> f.setText(target.getString(2131951882))
                    2 -> f.setText(target.getString(2131951902))
                    3 -> f.setText(target.getString(2131951948))
                }
            }
            else -> {
                target as Fragment
                when (messageType) {
                    0 -> f.setText(target.getString(2131951930))
                    1 -> f.setText(target.getString(2131951895))
                    2 -> f.setText(target.getString(2131951879))
                    3 -> f.setText(target.getString(2131952028))
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun e(o: Any?): U1 {
        val request = o as d2.b_2
        target as d2.c_2
        val url = request.a
        val requestTag = z7.b_2.y("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val httpURLConnection =
            request.a.openConnection() as HttpURLConnection

        // The connect timeout is fixed at 30000 ms, while the read timeout comes from target.g.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = target.g
        httpURLConnection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the check below instead of being
        // resolved by HttpURLConnection.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The X-Goog-Api-Key header is sent only when request.c is non-null, and no header is
        // added otherwise.
        val k = request.c
        if (k != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", k)
        }
        // Only writing the request body is mapped to 500/400 responses
        try {
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOs ->
                    val encoderHolder = target.a
                    val body = request.b
                    // The BufferedWriter is never closed itself, so its text reaches gzipOs only
                    // if flushed before the gzip use block closes and finishes the compressed
                    // stream.
                    val writer = BufferedWriter(OutputStreamWriter(gzipOs))
                    val encoderConfig = encoderHolder.q as V4.d_2
                    val encoder = V4.e_2(
                        writer,
                        encoderConfig.a,
                        encoderConfig.b,
                        encoderConfig.c,
                        encoderConfig.d
                    )
                    // The body is encoded with the four settings copied from the config, then the
                    // encoder is finished and flushed in that order.
                    encoder.e(body)
                    encoder.g()
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so these
            // catches must come before the IOException catch for them to map to 500 instead of
            // 400.
            z7.b_2.n("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return U1(500, null, 0L)
        } catch (e: UnknownHostException) {
            z7.b_2.n("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return U1(500, null, 0L)
        } catch (e: T4.b_2) {
            z7.b_2.n("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return U1(400, null, 0L)
        } catch (e: IOException) {
            z7.b_2.n("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return U1(400, null, 0L)
        }
        // The status is read outside the try, so an IOException from here on propagates to the
        // caller, as the @Throws declaration allows.
        val responseCode = httpURLConnection.responseCode
        val statusTag = z7.b_2.y("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        z7.b_2.m(
            httpURLConnection.getHeaderField("Content-Type"),
            "CctTransportBackend",
            "Content-Type: %s"
        )
        z7.b_2.m(
            httpURLConnection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )

        // A 301, 302 or 307 is returned with the Location header as a URL and zero wait, leaving
        // the retry to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val newUrl = httpURLConnection.getHeaderField("Location")
            return U1(responseCode, URL(newUrl), 0L)
        }

        // Any other non-200 status, such as 404 or 503, is returned with no URL and zero wait, and
        // the body is not read.
        if (responseCode != 200) {
            return U1(responseCode, null, 0L)
        }

        return httpURLConnection.inputStream.use { inputStream ->
            val stream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use { responseStream ->
                val responseBuilder = e2.m_2
                    .a(BufferedReader(InputStreamReader(responseStream)))
                // The parsed response's a value becomes the wait time, so a body yielding 60000
                // gives U1(200, null, 60000).
                val nextRequestWaitMillis = responseBuilder.a
                U1(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    override fun onActivityResult(o: Boolean) {

        when (type) {
            3 -> {
                // onFeedbackResult runs for any result code, whether RESULT_OK or not.
                o as ActivityResult
                if (o.resultCode == Activity.RESULT_OK) {
                    (target as FeedbackActivity).onFeedbackResult()
                } else {
                    (target as FeedbackActivity).onFeedbackResult()
                }
            }

            4 -> {
                o as ActivityResult
                // Only RESULT_OK with a non-null data Intent continues. Cancellations and results
                // without data do nothing.
                if (o.resultCode == Activity.RESULT_OK) {
                    val data = o.data

                    if (data != null) {
                        target as LoginAndRestoreActivity
                        // The Task from the intent is passed on unresolved. SignInResultCoroutine
                        // receives it with the view model and runs in viewModelScope, which is
                        // cancelled when the view model is cleared.
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

                        val settingsViewModel =
                            target.settingsViewModelLazy.value as SettingsViewModel
                        // Start the async task
                        x_2.r(
                            settingsViewModel.viewModelScope,
                            null, 0, SignInResultCoroutine(settingsViewModel, task, null), 3
                        )
                    }
                }
            }

            7 -> {
                // When permission is granted, the stored flag becomes the opposite of switch1's
                // current state. For example, an unchecked switch stores true. binding!! throws if
                // the fragment's view binding has already been released.
                if (o as Boolean) {
                    target as SettingsFragment
                    val mainViewModel = target.getSettingsViewModel()
                    val updateSettingsCommand =
                        (target.binding!! as SettingsRowsBinding).switch1.isChecked.not()
                    mainViewModel.preferences.putBoolean(
                        "AUTO SYNC DATA",
                        updateSettingsCommand
                    )
                    // The value is read back from preferences rather than reused, so autoSyncData
                    // carries what was actually stored. postValue delivers it to observers on the
                    // main thread.
                    val value = mainViewModel.preferences.getBoolean("AUTO SYNC DATA")
                    mainViewModel.autoSyncData.postValue(value)
                } else {
                    target as SettingsFragment
                    // Permission refused: show a message and open the app's system settings page
                    if (target.openSettingsOnDenial) {
                        val message = target.getString(2131952104)
                        target.showMessage(message)
                        val context = target.requireActivity()
                        val appLaunchLauncher = target.openSettingsLauncher
                        // The package:<packageName> URI targets this app's details screen.
                        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that settings screen out of the
                        // history stack and the recents list.
                        val uri = Uri.fromParts("package", context.packageName, null)
                        val intent =
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            }
                        // Launching through the fragment's own launcher routes the return from
                        // settings back to that fragment.
                        appLaunchLauncher.launch(intent)
                    }
                }
            }

            else -> {
                // This is the same flow as type 7 for the backup reminder. IS BACKUP REMINDER
                // becomes the opposite of switch11, is read back, and is posted to backupReminder.
                if (o as Boolean) {
                    target as ReminderSettingsFragment
                    val mainViewModel = target.getSettingsViewModel()
                    val updateSettingsCommand =
                        (target.binding!! as SwitchRowsBinding).switch11.isChecked.not()
                    mainViewModel.preferences.putBoolean(
                        "IS BACKUP REMINDER",
                        updateSettingsCommand
                    )
                    val value =
                        mainViewModel.preferences.getBoolean("IS BACKUP REMINDER")
                    mainViewModel.backupReminder.postValue(value)
                } else {
                    target as ReminderSettingsFragment
                    // Permission refused: show a message and open the app's system settings page
                    if (target.openSettingsOnDenial) {
                        val message = target.getString(2131952104)
                        target.showMessage(message)
                        val context = target.requireActivity()
                        val appLaunchLauncher = target.openSettingsLauncher
                        val uri = Uri.fromParts("package", context.packageName, null)
                        val intent =
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            }
                        appLaunchLauncher.launch(intent)
                    }
                }
            }
        }
    }

    override fun onCommitContent(
        j1: InputContentInfoCompat,
        i: Int,
        bundle: Bundle?,
    ): Boolean {
        var bundle = bundle
        // Below API 25 the flags are ignored and the caller's bundle is passed on unchanged.
        if (Build.VERSION.SDK_INT >= 25) {
            // Flag 1 asks for the content permission to be requested first
            if (i and 1 != 0) {
                try {
                    j1.requestPermission()
                } catch (e1: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e1
                    )
                    // A failed permission request refuses the commit by returning false before any
                    // content is built.
                    return false
                }
                // The unwrapped platform object is stored under the androidx extras key alongside
                // any extras the caller supplied.
                val inputContentInfo =
                    j1.unwrap() as Parcelable?
                if (bundle == null) {
                    bundle = Bundle()
                } else {
                    // The extras are copied rather than modified, so the caller's Bundle never
                    // gains the added key.
                    bundle = Bundle(bundle)
                }
                val INPUT_CONTENT_INFO_COMPAT_EXTRAS_KEY =
                    "androidx.core.view.extra.INPUT_CONTENT_INFO"
                bundle.putParcelable(
                    INPUT_CONTENT_INFO_COMPAT_EXTRAS_KEY,
                    inputContentInfo
                )
            }
        }

        val q = j1
        val desc = q.getDescription()
        val linkUri = q.contentUri
        // The content URI becomes the single ClipData item, and the link URI travels separately on
        // the builder.
        val clip = ClipData(desc, ClipData.Item(linkUri))
        val builder: ContentInfoCompat.Builder
        if (Build.VERSION.SDK_INT >= 31) {
            builder = ContentInfoCompat.Builder(clip, 2)
        } else {
            builder = ContentInfoCompat.Builder(clip, 2)
        }
        builder.setLinkUri(q.linkUri)
        builder.setExtras(bundle)
        // performReceiveContent returns the part that was not consumed, so true means the
        // EditText's receivers took all of it.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, builder.build()) == null

    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // The insets are posted to PasscodeActivity's LiveData and returned untouched, so child
        // views still receive them.
        val value = insets.getInsets(7)
        (target as PasscodeActivity).insetsLiveData.postValue(value)
        return insets
    }

    /** Back on the setup and template screens: the previous step if there is one, else the screen closes. */
    override fun handleOnBackPressed() {
        val activity = target as androidx.fragment.app.FragmentActivity
        if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack() else activity.finish()
    }

    /**
     * Forwards cancellation to the CancellationSignal held in target.
     */
    override fun onCancel() {
        (target as CancellationSignal).cancel()
    }

    /**
     * Hands the success value unchanged to the CaseDispatcher, invoking it as a function.
     */
    override fun onSuccess(o: Any?) {
        (target as CaseDispatcher)(o)
    }
}

// Shrunk names of library members that the branches above call.
private fun SettingsFragment.getSettingsViewModel() = settingsViewModel
/**
 * Both extensions give the two fragments a common accessor name, so the two permission branches
 * read alike.
 */
private fun ReminderSettingsFragment.getSettingsViewModel() = viewModel
