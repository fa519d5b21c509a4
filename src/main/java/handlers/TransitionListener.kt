/*
 * Implements every Transition.TransitionListener callback with an empty body, so attaching it
 * changes nothing about how a transition starts, pauses or ends.
 */
package handlers

import android.transition.Transition

/** Listener of the store page's enter transition; the page needs no step of its own around it. */
class TransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
