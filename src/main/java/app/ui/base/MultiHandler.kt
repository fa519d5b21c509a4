/*
 * One listener class implements several library callback interfaces, and the constructor's value
 * picks which behavior each callback runs. The insets callback turns system insets into margins or
 * padding, and the transition callback forwards to the listener method picked by value. create
 * fetches a Firebase component or executor from the container. onConfigureTab titles tabs by
 * position and ignores value, get always throws, and onFailure and onActivityResult do nothing.
 */
package app.ui.base

import androidx.transition.Transition
import S0.l_2

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

import android.view.View
import android.view.ViewGroup

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.util.concurrent.ScheduledExecutorService


import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Qualified

import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Provider

import com.google.firebase.components.ComponentContainer

class MultiHandler(val value: Int) :
    OnApplyWindowInsetsListener,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.firebase.components.ComponentFactory<Any?>,
    com.google.firebase.inject.Provider<Any>,
    l_2,
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy,
    Provider<Any> {
    /**
     * Branch 0 applies insets as margins and returns WindowInsetsCompat.b instead of the incoming insets. Branch
     * 1 and the default return the insets unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(value){
            0 -> {
                // Only the top and bottom margins change; the left and right margins keep their
                // current values. The cast fails unless the view has MarginLayoutParams.
                val systemInsets = insets.getInsets(135)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = systemInsets.bottom

                params.topMargin = systemInsets.top
                view.layoutParams = params

                // Returns consumed insets rather than the incoming ones, so nothing further is
                // passed on from this view.
                return WindowInsetsCompat.CONSUMED

            }

            1 -> {
                val systemInsets = insets.getInsets(7)
                // The left, top and right insets become padding and the bottom padding is forced
                // to 0. The insets pass on unchanged.
                view.setPadding(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                0
                )
                return insets
            }

            else -> {
                // The looked-up insets are discarded; this branch only clears all padding to 0.
                insets.getInsets(7)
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

    override fun a(listener: Transition.TransitionListener, transition: Transition) {
        // Values 14 to 17 pick cancel, start, end and pause. Every other value, 0 included, calls
        // onTransitionResume.
        when(value){
            15 -> listener.onTransitionStart(transition)
            16 -> listener.onTransitionEnd(transition)
            14 -> listener.onTransitionCancel(transition)
            17 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun get(): Any {
        throw IllegalStateException()
    }

    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        // Positions 0 to 5 get fixed titles; any other position leaves the tab's text unset.
        when(position){
            0 -> tab.setText("Emoji")
            1 -> tab.setText("Emoji2")
            2 -> tab.setText("Animal")
            3 -> tab.setText("Summer")
            4 -> tab.setText("Spring")
            5 -> tab.setText("Weather")
        }
    }

    override fun create(container: ComponentContainer): Any? {
// Values 10 to 13 fetch the executor registered under the matching concurrency qualifier. Any
// value other than 7, 10 to 13 and 26 falls through to UserAgentPublisher.
return when(value) {
    7 -> {
        AbtRegistrar.a(container)
    }

    10 -> container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))
    11 -> container.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java))
    12 -> container.get(Qualified.qualified(Lightweight::class.java, ScheduledExecutorService::class.java))
    13 -> container.get(Qualified.qualified(UiThread::class.java, java.util.concurrent.Executor::class.java))
    26 -> container.get(com.google.firebase.installations.FirebaseInstallationsApi::class.java)
    else -> {
        container.get(com.google.firebase.platforminfo.UserAgentPublisher::class.java)
    }
}
    }

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        result as androidx.activity.result.ActivityResult
    }
}

// Shrunk names of library members that the branches above call.
