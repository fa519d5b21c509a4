/*
 * Drives a small paging pipeline. PageLoader makes a fresh PagingSource for each generation and
 * invalidates the one before it. LoadSnapshot loads that source's first page when its flow is
 * collected and keeps the pages that load. The other classes carry a generation's state, events
 * and receivers.
 */
package paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/*
 * The parts of androidx.paging's page fetcher that app.data.PagingCoroutine names; paging-common keeps
 * them internal, so they are written here, small: a generation loads its first page from its source.
 */

/** Retry requests of a pager, as a flow. */
class RetryEventBus {
    /**
     * One extra buffer slot lets a retry be emitted without suspending while a collector is still
     * busy.
     */
    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** Builds each generation's paging source and starts where [initialKey] says. */
class PageLoader(val config: PagingConfig, val initialKey: Any?, private val factory: () -> PagingSource<Int, Any>) {
    val retryEventBus = RetryEventBus()
    private var current: PagingSource<Int, Any>? = null

    /** A new source; the one before it is invalidated. */
    fun createPagingSource(previous: PagingSource<Int, Any>?): PagingSource<Int, Any> {
        // Invalidating the old source first tells anything still reading it that its data is
        // stale.
        previous?.invalidate()
        // current tracks the newest source, so refresh invalidates the one in use and does nothing
        // before any source exists.
        return factory().also { current = it }
    }

    fun refresh() {
        current?.invalidate()
    }
}

/** One generation's loads: its first page is loaded from [pagingSource] when [pageEventFlow] is collected. */
class LoadSnapshot(
    val initialKey: Any?,
    val pagingSource: PagingSource<Int, Any>,
    val config: PagingConfig,
    val retryFlow: Flow<Unit>,
    val previousState: SnapshotState?,
    val refresh: () -> Unit,
) {
    val job = Job()
    private val pages = ArrayList<PagingSource.LoadResult.Page<Int, Any>>()

    /**
     * Before any page arrives, the previous generation's state is returned; after that, a copy of
     * the loaded pages with no anchor and no leading placeholders.
     */
    fun currentState(): SnapshotState? =
        if (pages.isEmpty()) previousState else SnapshotState(pages.toList(), null, 0)

    val pageEventFlow: Flow<Any?> = flow {
        // initialKey must be an Int or null, or the cast throws ClassCastException; the load size
        // and placeholder setting come from the config.
        val result = pagingSource.load(PagingSource.LoadParams.Refresh(initialKey as Int?, config.initialLoadSize, config.enablePlaceholders))
        // Only Page results are kept; Error and Invalid results are emitted but not stored.
        if (result is PagingSource.LoadResult.Page) pages.add(result)
        // The flow is cold, so each new collection loads again and appends another page.
        emit(result)
    }
}

/** The pages a generation loaded, where the list was, and how many placeholders lead it (paging's PagingState). */
class SnapshotState(val pages: List<PagingSource.LoadResult.Page<Int, Any>>, val anchorPosition: Int?, val leadingPlaceholderCount: Int)

/** A snapshot with the state it started from and the job that runs it. */
class LoaderGeneration(val snapshot: LoadSnapshot, val state: SnapshotState?, val job: Job)

/** Hands each page event on unchanged ([kind] names the caller's step). */
class PageEventStep(val kind: Int, val completion: Any?) : suspend (Any?, Any?) -> Any? {
    /**
     * The collector must be a FlowCollector, and each event passes through it as is.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?, event: Any?): Any? = (collector as FlowCollector<Any?>).emit(event)
}

/** A generation's page events with the receivers of retries and hints. */
class PageStream(val events: Flow<Any?>, val retryReceiver: Any?, val hintReceiver: Any?, val defaults: Any?)

/** A page stream and the scope it is collected in. */
class ScopedPageStream(val scope: scope.StreamScope, val stream: PageStream)

object PageStreamDefaults {
    /** No cached pages to start from. */
    val EMPTY: Any? = null
}
