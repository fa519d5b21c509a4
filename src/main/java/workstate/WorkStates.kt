/*
 * isFinished is true for SUCCEEDED, FAILED and CANCELLED states.
 */
package workstate

import androidx.work.WorkInfo

object WorkStates {
    fun isFinished(state: WorkInfo.State): Boolean = state.isFinished
}
