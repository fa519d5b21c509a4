package D3

/** A Play-services task source. */
typealias i = com.google.android.gms.tasks.TaskCompletionSource<Any?>
