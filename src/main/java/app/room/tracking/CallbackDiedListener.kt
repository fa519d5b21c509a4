/*
 * Callback list for Room's multi-instance invalidation service that removes a client's name once
 * that client's callback has died.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room.tracking

import android.os.RemoteCallbackList
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService

class CallbackDiedListener(
	val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IMultiInstanceInvalidationCallback>() {

	override fun onCallbackDied(
		callback: IMultiInstanceInvalidationCallback,
		cookie: Any
	) {
		// The registration cookie holds the client id; a cookie that is not an Int throws
		// ClassCastException.
		val clientId = cookie as Int
		service.clientNames.remove(clientId)
	}
}
