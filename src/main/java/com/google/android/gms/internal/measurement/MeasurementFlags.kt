/*
 * Groups of fixed flag values, each a Kotlin object whose flags are @JvmField fields, so Java
 * reads them as static fields, for example c4_2.a.a(). Each holder object beside a group exposes a
 * Supplier q that returns that same group singleton on every get(). Code written as
 * holder.q.get().flag.a() therefore reaches exactly the values that direct access gives. A group
 * is created on first use and its fields never change afterwards.
 */
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

// The measurement SDK's phenotype flags that the app/data copies read (the SDK keeps them to itself): each group
// object holds its flags, and its holder's q supplies the group. No flag service runs here, so a flag reads the
// value it was made with.

/** One flag: a() its value. */
class MeasurementFlag<T>(private val value: T) {
    /**
     * Returns the constructor argument as is on every call; nothing can replace it after
     * construction.
     */
    fun a(): T = value
}

object c4_2 {
    @JvmField val a = MeasurementFlag(false)
    @JvmField val g = MeasurementFlag(false)
    @JvmField val j = MeasurementFlag(false)
}
/**
 * q builds no new object: get() hands back the c4_2 singleton itself, so supplied groups compare
 * identical.
 */
object a4_2 { @JvmField val q: Supplier<c4_2> = Supplier { c4_2 } }

object s3_2 {
    @JvmField val a = MeasurementFlag(false)
    @JvmField val b = MeasurementFlag(false)
}
object q3_2 { @JvmField val q: Supplier<s3_2> = Supplier { s3_2 } }

object t4_2 { @JvmField val a = MeasurementFlag(false) }
object s4_2 { @JvmField val q: Supplier<t4_2> = Supplier { t4_2 } }

object V2_2 {
    @JvmField val P = MeasurementFlag(0L)
    @JvmField val X = MeasurementFlag(0L)
    @JvmField val G = MeasurementFlag<String?>(null)
    @JvmField val c = MeasurementFlag(false)
    @JvmField val T = MeasurementFlag(0L)
    @JvmField val B = MeasurementFlag(0L)
    @JvmField val k = MeasurementFlag(0L)
    @JvmField val q = MeasurementFlag(0L)
    @JvmField val I = MeasurementFlag<String?>(null)
    @JvmField val z = MeasurementFlag(false)
    @JvmField val a = MeasurementFlag(0L)
    @JvmField val Y = MeasurementFlag(0L)
    @JvmField val w = MeasurementFlag(0L)
    @JvmField val D = MeasurementFlag(0L)
    @JvmField val d = MeasurementFlag(0L)
    @JvmField val e0 = MeasurementFlag<String?>(null)
    @JvmField val d0 = MeasurementFlag(0L)
    @JvmField val n = MeasurementFlag(0L)
    @JvmField val u = MeasurementFlag(0L)
}
object T2_2 { @JvmField val q: Supplier<V2_2> = Supplier { V2_2 } }

object W3_2 {
    @JvmField val b = MeasurementFlag(0L)
    /**
     * The only Double flag, because 0.0 is a double literal; writing 0 instead would make it a
     * MeasurementFlag<Int>.
     */
    @JvmField val c = MeasurementFlag(0.0)
}
object U3_2 { @JvmField val q: Supplier<W3_2> = Supplier { W3_2 } }

object n3_2 {
    @JvmField val a = MeasurementFlag(false)
    @JvmField val b = MeasurementFlag(false)
}
object l3_2 { @JvmField val q: Supplier<n3_2> = Supplier { n3_2 } }

object L3_2 { @JvmField val b = MeasurementFlag(false) }
object J3_2 { @JvmField val q: Supplier<L3_2> = Supplier { L3_2 } }

object Q3_2 { @JvmField val a = MeasurementFlag(false) }
object O3_2 { @JvmField val q: Supplier<Q3_2> = Supplier { Q3_2 } }

object i4_2 { @JvmField val a = MeasurementFlag(false) }
object g4_2 { @JvmField val q: Supplier<i4_2> = Supplier { i4_2 } }

object g3_2 { @JvmField val a = MeasurementFlag(false) }
object e3_2 { @JvmField val q: Supplier<g3_2> = Supplier { g3_2 } }

object t3_2 { @JvmField val a = MeasurementFlag(false) }
object r3_2 { @JvmField val q: Supplier<t3_2> = Supplier { t3_2 } }

object h3_2 { @JvmField val b = MeasurementFlag(false) }
object f3_2 { @JvmField val q: Supplier<h3_2> = Supplier { h3_2 } }

object m3_2 { @JvmField val c = MeasurementFlag(false) }
object k3_2 { @JvmField val q: Supplier<m3_2> = Supplier { m3_2 } }

object F3_2 { @JvmField val a = MeasurementFlag(false) }
object D3_2 { @JvmField val q: Supplier<F3_2> = Supplier { F3_2 } }

object b3_2 { @JvmField val c = MeasurementFlag(false) }
object Z2_2 { @JvmField val q: Supplier<b3_2> = Supplier { b3_2 } }

object p4_2 { @JvmField val a = MeasurementFlag(false) }
object n4_2 { @JvmField val q: Supplier<p4_2> = Supplier { p4_2 } }

object j4_2 { @JvmField val a = MeasurementFlag(false) }
/**
 * Like every holder, h4_2 only supplies its group j4_2, so j4_2.a read directly is the same flag.
 */
object h4_2 { @JvmField val q: Supplier<j4_2> = Supplier { j4_2 } }
