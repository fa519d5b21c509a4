package app.ui.base

import S0.k_2
import S0.l_2
import S0.m_2

import T.k0_2
import T.n_2

import android.view.View
import android.view.ViewGroup

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.util.concurrent.ScheduledExecutorService

import k4.j

import l4.z_2

import y2.o_2

/**
 * One class serves several callback interfaces. `value` picks the branch in each override, so the
 * same number can mean different things in different methods.
 */
class MultiHandler(val value: Int) :
    n_2,
    F4.f_2,
    Q4.e_2,
    D3.e_2,
    l_2,
    e.b_2,
    j,
    z_2 {
    /**
     * Branch 0 applies insets as margins and returns k0_2.b instead of the incoming insets. Branch
     * 1 and the default return the insets unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: k0_2): k0_2 {
        when(value){
            0 -> {
                val systemInsets = insets.a.g(135)
                // Throws ClassCastException if the view's layout params are not
                // MarginLayoutParams.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = systemInsets.d

                params.topMargin = systemInsets.b
                view.layoutParams = params

                return k0_2.b

            }

            1 -> {
                val systemInsets = insets.a.g(7)
                // The bottom padding is always 0 here, whatever the insets say.
                view.setPadding(
                systemInsets.a,
                systemInsets.b,
                systemInsets.c,
                0
                )
                return insets
            }

            else -> {
                // The result is discarded, so this branch always clears the padding to zero.
                insets.a.g(7)
                view.setPadding(
                 0,
                    0,
                    0,
                    0
                )
                return insets
            }
        }
    }

    override fun onFailure(exception: Exception) {
    }

    /**
     * Values 14–17 map to specific listener calls. Every other value calls d().
     */
    override fun a(listener: k_2, transition: m_2) {
        when(value){
            15 -> listener.e(transition)
            16 -> listener.a(transition)
            14 -> listener.b(transition)
            17 -> listener.c()
            else -> listener.d()
        }
    }

    /**
     * This always throws, for any `value`.
     */
    override fun get(): Any {
        throw IllegalStateException()
    }

    /**
     * Positions outside 0..5 leave the tab text unset.
     */
    override fun d(tab: k4.f_2, position: Int) {
        when(position){
            0 -> tab.a("Emoji")
            1 -> tab.a("Emoji2")
            2 -> tab.a("Animal")
            3 -> tab.a("Summer")
            4 -> tab.a("Spring")
            5 -> tab.a("Weather")
        }
    }

    override fun b(container: o_2): Any? {
return when(value) {
    7 -> {
        AbtRegistrar.a(container)
    }

    10 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
    11 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
    12 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
    13 -> R4.k_2.INSTANCE
    26 -> FirebaseInstallationsRegistrar.a(container)
    else -> {
        // Every value not listed above lands here, including 0.
        val set = container.i(Q4.r_2.a(g5.a_2::class.java))
        // Tạo instance dùng chung một lần (double-checked locking)
        var instance = g5.c_2.A
        if (instance == null) {
            synchronized(g5.c_2::class.java) {
                instance = g5.c_2.A
                // Re-read under the lock so that two racing threads never create two instances.
                if (instance == null) {
                    instance = g5.c_2(0, 0.toByte())
                    g5.c_2.A = instance
                }
            }
        }
        g5.b_2(set, instance)
    }
}
    }

    /**
     * Only checks the type. A result that is not e.a_2 throws ClassCastException.
     */
    override fun f(result: Any?) {
        result as e.a_2
    }
}
