/*
 * Maps a job to its results; any argument that is not a Job throws ClassCastException.
 */
package app.mapping

import app.jobs.Job
import app.results.JobResults

import kotlin.jvm.internal.Lambda

object ResultMapper : Lambda<Any?>(1), (Any) -> Any? {

    override fun invoke(job: Any): Any? {
        return JobResults.from(job as Job)
    }
}
