package scope

import kotlinx.coroutines.CoroutineScope

/** The scope a page stream is collected in (paging's internal stream scope). */
class StreamScope(val scope: CoroutineScope)
