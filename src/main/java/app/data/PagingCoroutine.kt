/*
 * Runs one of several suspend steps for the search and paging flows, chosen by the variant number
 * given at construction. Each step casts the untyped receiver, value and owner to what it needs.
 * Most steps emit into a flow collector. Variant 4 instead returns a new loader generation, built
 * from the previous one, with the page snapshot and a fresh Job; the last branch turns such a
 * generation into a page stream.
 */
package app.data

import android.os.Build
import android.util.Log
import hint.SnapshotHintReceiver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import paging.LoadSnapshot
import paging.LoaderGeneration
import paging.PageEventStep
import paging.PageLoader
import paging.PageStream
import paging.PageStreamDefaults
import paging.ScopedPageStream
import receiver.RetryReceiver
import scope.StreamScope

/**
 * Suspend steps of the search and paging flows; [variant] selects the step and [owner] is what it works on.
 */
class PagingCoroutine(private val variant: Int, private val owner: Any?) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?, value: Any?): Any? = when (variant) {
        // A non-blank query emits all results of searchNotes, passing the negation of
        // isSortDescending(). A null or blank query emits a single null instead.
        0 -> {
            val collector = receiver as FlowCollector<Any?>
            val q = value as String?
            owner as SettingsViewModel
            val results = if (q != null && !q.isBlank()) owner.searchNotes(q, !owner.isSortDescending()) else flowOf(null)
            collector.emitAll(results)
        }
        // Applies the one-argument suspend function held in owner to value and emits its result.
        1 -> {
            val collector = receiver as FlowCollector<Any?>
            val transform = owner as suspend (Any?) -> Any?
            collector.emit(transform(value))
        }
        // Same as variant 1, but value is an array and only its first two elements are passed.
        2 -> {
            val collector = receiver as FlowCollector<Any?>
            val values = value as Array<Any?>
            val transform = owner as suspend (Any?, Any?) -> Any?
            collector.emit(transform(values[0], values[1]))
        }
        // Emits the incoming page stream paired with the scope held in owner.
        3 -> {
            val collector = receiver as FlowCollector<Any?>
            collector.emit(ScopedPageStream(owner as StreamScope, value as PageStream))
        }
        // Builds a paging source from the previous one, then picks which saved state to resume
        // from before choosing the first load key.
        4 -> {
            val loader = owner as PageLoader
            val previousGeneration = receiver as LoaderGeneration?
            val pagingSource = loader.createPagingSource(previousGeneration?.snapshot?.pagingSource)
            var state = previousGeneration?.snapshot?.currentState()
            // Prefers the current snapshot's state, but falls back to the previous generation's
            // stored state when the snapshot has no pages and the stored state does.
            if (state?.pages.isNullOrEmpty() && previousGeneration != null) {
                val previousState = previousGeneration.state
                if (previousState != null && previousState.pages.isNotEmpty()) {
                    state = previousState
                }
            }
            // Also falls back to the stored state when the chosen state has no anchor position but
            // the stored one does.
            if (state?.anchorPosition == null) {
                val previousState = previousGeneration?.state
                if (previousState?.anchorPosition != null) {
                    state = previousState
                }
            }
            // With no saved state at all, loading starts from the loader's own initial key.
            val initialKey: Any? = if (state == null) {
                loader.initialKey
            } else {
                val anchorPosition = state.anchorPosition
                val refreshKey: Int? = if (anchorPosition != null) {
                    val pages = state.pages
                    // Page holding the anchor position, skipping the leading placeholders
                    val closestPage = if (pages.any { it.data.isNotEmpty() }) {
                        // Example: 10 leading placeholders, anchor 25, three pages of 10 items.
                        // itemIndex starts at 15, exceeds page 0's last index 9, so it drops to 5
                        // and pageIndex becomes 1, where the loop stops. The loop never passes the
                        // last page, so an anchor beyond the data maps to the last page.
                        var itemIndex = anchorPosition - state.leadingPlaceholderCount
                        var pageIndex = 0
                        while (pageIndex < pages.lastIndex && itemIndex > pages[pageIndex].data.lastIndex) {
                            itemIndex -= pages[pageIndex].data.size
                            pageIndex++
                        }
                        // A negative index means the anchor lies among the leading placeholders,
                        // so the first page is used.
                        if (itemIndex < 0) pages.first() else pages[pageIndex]
                    } else {
                        null
                    }
                    // The key is one below the page's nextKey, or one above its prevKey when
                    // nextKey is null. For example, nextKey 3 gives 2. With both keys null the
                    // result is null.
                    closestPage?.let { it.nextKey?.minus(1) ?: it.prevKey?.plus(1) }
                } else {
                    null
                }
                if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                    Log.d("Paging", "Refresh key $refreshKey returned from PagingSource $pagingSource", null)
                }
                refreshKey
            }
            // Cancels the previous snapshot's job and the previous generation's job before the
            // replacement generation takes over.
            previousGeneration?.snapshot?.job?.cancel(null)
            previousGeneration?.job?.cancel(null)
            LoaderGeneration(
                LoadSnapshot(initialKey, pagingSource, loader.config, loader.retryEventBus.flow, state, loader::refresh),
                state,
                Job()
            )
        }
        else -> {
            // Wraps the generation's page event flow, its snapshot-bound hint receiver and a retry
            // receiver into one page stream.
            val collector = receiver as FlowCollector<Any?>
            val generation = value as LoaderGeneration
            val pageEvents = q7.v_2(generation.snapshot.pageEventFlow, PageEventStep(2, null), 2)
            collector.emit(
                PageStream(pageEvents, RetryReceiver(24), SnapshotHintReceiver(generation.snapshot), PageStreamDefaults.EMPTY)
            )
        }
    }
}
