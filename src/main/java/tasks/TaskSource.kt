package tasks

/** Completes a Play-services task (com.google.android.gms.tasks.TaskCompletionSource). */
typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
