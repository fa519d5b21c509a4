package paging

typealias CombinedLoadStates = androidx.paging.CombinedLoadStates
typealias LoadState = androidx.paging.LoadState
