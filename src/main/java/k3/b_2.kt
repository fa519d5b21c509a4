package k3

/** The callback binder that completes the task source when the service answers. */
typealias b_2 = gmsclient.ResultCallback
