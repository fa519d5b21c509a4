/*
 * Returns typed flag values selected by a kind code, in the same pattern as AppDataHelper.a_4, and
 * adds several small unrelated services. It converts temporals to LocalDate through the epoch day,
 * supplies empty TreeSets as a Gson ObjectConstructor, and compares Koin log levels. The b and c
 * callbacks have empty bodies.
 */
package app.data

import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.gson.internal.ObjectConstructor
import java.time.LocalDate
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalQuery
import org.koin.core.logger.Level
import v0.J_2
import v0.s1_2
import java.util.TreeSet

class FlagRegistry(@JvmField val kind: Int) : A3.A_2, T1.f_2, TemporalQuery<Any?>, ObjectConstructor<Any>, J_2 {

    /**
     * Kinds 2 to 10 each have a branch and all other kinds use the last one. Kind 7 is the only
     * branch that yields a Double.
     */
    override fun a_4(): Any? {
        return when (kind) {
            2 -> {
                a4_2.q.get()
                c4_2.g.a() as Boolean
            }
            3 -> {
                q3_2.q.get()
                s3_2.b.a() as Boolean
            }
            4 -> {
                s4_2.q.get()
                t4_2.a.a() as Boolean
            }
            5 -> {
                T2_2.q.get()
                V2_2.P.a() as Long
            }
            6 -> {
                T2_2.q.get()
                V2_2.X.a() as Long
            }
            7 -> {
                U3_2.q.get()
                W3_2.c.a() as Double
            }
            8 -> {
                T2_2.q.get()
                V2_2.G.a() as String?
            }
            9 -> {
                T2_2.q.get()
                V2_2.c.a() as Boolean
            }
            10 -> {
                l3_2.q.get()
                n3_2.a.a() as Boolean
            }
            else -> {
                J3_2.q.get()
                L3_2.b.a() as Boolean
            }
        }
    }

    /**
     * Empty body: the state passed in is ignored, as is the update in c.
     */
    override fun b(state: s1_2) {
    }

    override fun c(update: n0.w_2) {
    }

    // Only checks the level; the message itself is not written anywhere
    fun debug(msg: String) {
        isLoggable(Level.DEBUG)
    }

    /**
     * Enum compareTo uses declaration order, so this is true only for NONE and any constant
     * declared after it.
     */
    fun isLoggable(level: Level): Boolean {
        return Level.NONE.compareTo(level) <= 0
    }

    /**
     * Epoch day 0 gives 1970-01-01 and day 1 gives 1970-01-02. A temporal without a date, such as
     * a LocalTime, gives null.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        val field = ChronoField.EPOCH_DAY
        return if (temporal.isSupported(field)) LocalDate.ofEpochDay(temporal.getLong(field)) else null
    }

    /**
     * Each call returns a new empty TreeSet with natural ordering, so elements added later must be
     * mutually Comparable.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {
        @JvmField
        var instance: FlagRegistry? = null
    }
}
