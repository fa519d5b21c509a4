/*
 * A no-argument callback that calls continueAfterAd(true) on the target, which must be a
 * MainActivity or the cast throws.
 */
package activityactions

import com.quatatec.diarywithlock.ui.activity.MainActivity

/** Runs after the app-open ad is dismissed; kind 14 lets MainActivity continue. */
class ActivityAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as MainActivity).continueAfterAd(true)
    }
}
