/*
 * Reads typed flag values, runs Room work inside or outside a transaction, builds the shared
 * database once, and sends a binder request. The kind code set at construction decides which flag
 * a_4 returns. The two execute methods first check whether an open database is already in a
 * transaction, and only otherwise move the callable onto a coroutine context from QueryContext.
 * The companion create reads calendar item style attributes and returns an instance of kind 20.
 */
package app.data

import android.content.Context
import android.graphics.Rect
import android.os.CancellationSignal
import android.os.Parcel
import android.text.Spanned
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.resources.MaterialResources
import com.quatatec.diarywithlock.database.DBDatabase
import com.quatatec.diarywithlock.database.DBDatabase_Impl
import java.time.ZoneOffset
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalQuery
import v0.p1_2
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class AppDataHelper constructor(@JvmField val kind: Int) : A3.A_2, b2.a_2, TemporalQuery<Any?>, Y2.k_2, p1_2 {

    /**
     * The argument is ignored and kind is fixed at 23, which a_4 sends to its final branch.
     */
    constructor(f: p3.f_2) : this(23)

    /**
     * Kinds 2 to 10 each have a branch, and every other value (including 20 and 23 from the
     * constructors) falls to the last one. Each branch calls get() on a static q before casting
     * the a() result. A stored value of another type makes the cast throw ClassCastException, and
     * kinds 4 and 7 narrow a Long to Int, so values beyond Int range wrap.
     */
    override fun a_4(): Any? {
        return when (kind) {
            2 -> {
                a4_2.q.get()
                c4_2.a.a() as Boolean
            }
            3 -> {
                q3_2.q.get()
                s3_2.a.a() as Boolean
            }
            4 -> {
                T2_2.q.get()
                (V2_2.T.a() as Long).toInt()
            }
            5 -> {
                T2_2.q.get()
                V2_2.B.a() as Long
            }
            6 -> {
                T2_2.q.get()
                V2_2.k.a() as Long
            }
            7 -> {
                T2_2.q.get()
                (V2_2.q.a() as Long).toInt()
            }
            8 -> {
                T2_2.q.get()
                V2_2.I.a() as String?
            }
            9 -> {
                T2_2.q.get()
                V2_2.z.a() as Boolean
            }
            10 -> {
                l3_2.q.get()
                n3_2.b.a() as Boolean
            }
            else -> {
                O3_2.q.get()
                Q3_2.a.a() as Boolean
            }
        }
    }

    /**
     * Suspends the caller until the callable finishes on a job launched in GlobalScope, so the
     * work is not a child of the caller's coroutine.
     */
    suspend fun executeTransactionWithCancellationSignal(
        database: DBDatabase_Impl,
        cancellationSignal: CancellationSignal,
        callable: Callable<*>
    ): Any? {
        // Already inside a transaction on an open database: run directly
        if (database.isOpen && database.openHelper.writableDatabase.inTransaction()) {
            return callable.call()
        }
        val baseCoroutineContext = app.room.QueryContext.of(database, false)
        return suspendCancellableCoroutine { cancellable ->
            val job = kotlinx.coroutines.GlobalScope.launch(baseCoroutineContext) {
                try {
                    // Both a result and any thrown exception are passed back, so the suspended
                    // caller either receives the value or rethrows the failure.
                    cancellable.resume(callable.call())
                } catch (exception: Throwable) {
                    cancellable.resumeWithException(exception)
                }
            }
            // Cancelling the waiting caller fires the signal, which lets a running query abort,
            // and also cancels the launched job.
            cancellable.invokeOnCancellation {
                cancellationSignal.cancel()
                job.cancel()
            }
        }
    }

    /**
     * Unlike the signal-based variant, withContext keeps the work inside the caller's coroutine,
     * so cancellation propagates without a CancellationSignal; fallbackToLegacy only affects how
     * QueryContext picks the context.
     */
    suspend fun executeTransaction(
        database: DBDatabase_Impl,
        fallbackToLegacy: Boolean,
        callable: Callable<*>
    ): Any? {
        // Already inside a transaction on an open database: run directly
        if (database.isOpen && database.openHelper.writableDatabase.inTransaction()) {
            return callable.call()
        }
        val baseCoroutineContext = app.room.QueryContext.of(database, fallbackToLegacy)
        return withContext(baseCoroutineContext) { callable.call() }
    }

    fun getDatabase(context: Context): DBDatabase {
        // Returns the stored DBDatabase.l when it is set; otherwise it builds one under a lock on
        // this helper, unless a caller that held the lock first has built it meanwhile.
        var instance = DBDatabase.instance
        if (instance == null) {
            synchronized(this) {
                val defaultDb = androidx.room.Room.databaseBuilder(context, DBDatabase::class.java, "ffnote.db")
                // Write-ahead logging lets readers proceed while a write is in progress.
                defaultDb.setJournalMode(androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                val field = DBDatabase.lock
                defaultDb.addCallback(field)
                // Two callers can both see null before the lock; this second check inside the lock
                // lets only the first one build, and the later one reuses its result.
                if (DBDatabase.instance == null) DBDatabase.instance = defaultDb.build()
                instance = DBDatabase.instance
            }
        }
        return instance!!
    }

    /**
     * Returns the offset for a temporal carrying OFFSET_SECONDS: 3600 gives +01:00 and -18000
     * gives -05:00. It returns null for a temporal without an offset, such as a LocalDate.
     */
    override fun queryFrom(payload: TemporalAccessor): Any? {
        val field = ChronoField.OFFSET_SECONDS
        return if (payload.isSupported(field)) ZoneOffset.ofTotalSeconds(payload.get(field)) else null
    }

    fun isStyledText(text: CharSequence): Boolean {
        return text is Spanned
    }

    override fun g(): Any {
        return G1.z_2()
    }

    /**
     * The parcel carries the interface token, a marker int 1, an empty safe-parcel object header
     * and then the callback binder, and it is sent as transaction code 1 on binder p. The reply is
     * only checked by readException, which rethrows an error written by the remote side, so a
     * result can return only through the callback built around completionSource.
     */
    override fun u(clientRef: Any?, task: Any?) {
        val client: Z2.e_2 = clientRef as p3.b_2
        val completionSource = task as TaskCompletionSource<Any?>
        val asLocalApi = client.t() as p3.c_2
        val callback = k3.b_2(completionSource, 1)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val initToken = p3.a_2.a
        parcel.writeInt(1)
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel))
        parcel.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            asLocalApi.p.transact(1, parcel, reply, 0)
            reply.readException()
        } finally {
            parcel.recycle()
            reply.recycle()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, styleResId: Int): AppDataHelper {
            z7.b_2.d("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            // Attribute indices 0, 2, 1 and 3 fill left, top, right and bottom; any attribute that
            // is missing yields 0.
            val rect = Rect(
                array.getDimensionPixelOffset(0, 0),
                array.getDimensionPixelOffset(2, 0),
                array.getDimensionPixelOffset(1, 0),
                array.getDimensionPixelOffset(3, 0)
            )
            MaterialResources.getColorStateList(context, array, 4)
            MaterialResources.getColorStateList(context, array, 9)
            MaterialResources.getColorStateList(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            f4.l_2.a(context, array.getResourceId(5, 0), array.getResourceId(6, 0), f4.a_2(0)).build()
            // Every read from the typed array happens before this recycle, because reading a
            // recycled array is not allowed.
            array.recycle()
            val style = AppDataHelper(20)
            z7.b_2.e(rect.left)
            z7.b_2.e(rect.top)
            z7.b_2.e(rect.right)
            z7.b_2.e(rect.bottom)
            return style
        }
    }
}
