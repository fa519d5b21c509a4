/*
 * Forwards each one-second tick's remaining milliseconds, and the final finish, to the lambdas
 * given at construction; start() begins counting.
 */
package app.data

import android.os.CountDownTimer

/** Counts 60 seconds down by the second before a code can be sent again. */
class ReminderCountDownTimer(private val onTick: (Long) -> Unit, private val onFinish: () -> Unit) :
    CountDownTimer(60_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) = onTick.invoke(millisUntilFinished)
    override fun onFinish() = onFinish.invoke()
}
