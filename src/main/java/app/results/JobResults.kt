/*
 * Reads job.result as it stands, widened to Any? for callers.
 */
package app.results

import app.jobs.Job

object JobResults {
    fun from(job: Job): Any? = job.result
}
