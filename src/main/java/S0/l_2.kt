/*
 * A single-method callback that receives a transition listener together with its transition.
 */
package S0

import androidx.transition.Transition

/** androidx.transition's notification of one transition event to a listener (the library keeps its own one package-private). */
interface l_2 {
    fun a(listener: Transition.TransitionListener, transition: Transition)
}
