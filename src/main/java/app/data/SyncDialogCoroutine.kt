/*
 * Syncs the session store's files with Drive when a Wi-Fi, cellular or Ethernet transport is
 * present; otherwise it calls onError and then reports false to onComplete. With showDialog it
 * first shows a non-cancelable dialog whose icon spins until dismissal, and the binding and dialog
 * go to the sync's callbacks. Without it, the sync runs with no UI. When the store's directory
 * can't be listed, no sync starts and onComplete gets false.
 */
package app.data

import app.actions.ActionClickListener
import app.actions.ActionHandler
import app.actions.CallbackAction
import app.actions.DiModuleDefinition
import app.databinding.TitleOnlyBinding
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatatec.diarywithlock.R

suspend fun SettingsViewModel.syncDialogCoroutine(
    context: Context, showDialog: Boolean, syncManager: SettingsViewModel, onError: ((Unit) -> Unit)?, onComplete: ((Boolean) -> Unit)?
) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
    // A null network or null capabilities never equal true, so they fall to the offline branch.
    val isOnline = when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
        else -> false
    }
    if (isOnline) {
        if (showDialog) {
            // Bind the dialog layout, failing on the first missing child view
            val view = LayoutInflater.from(context).inflate(2131558469, null, false)
            val cancel = com.bumptech.glide.c_2.g(view, 2131361926) as AppCompatButton?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361926))
            val iconImage = com.bumptech.glide.c_2.g(view, 2131362248) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362248))
            val titleText = com.bumptech.glide.c_2.g(view, 2131362647) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362647))
            // This fourth view is only checked for presence and is not passed to the binding.
            com.bumptech.glide.c_2.g(view, 2131362693) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362693))
            val root = view as ConstraintLayout
            val binding = TitleOnlyBinding(root, cancel, iconImage, titleText)

            val dialog = Dialog(context, R.style.Theme_Secure).apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Back presses can't close it, so it stays open until code dismisses it.
                setCancelable(false)
                setContentView(root)
            }

            // One full turn per second, repeated without end until cancelled.
            val anim = ObjectAnimator.ofFloat(iconImage, View.ROTATION, 0f, 360f).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
            }
            anim.start()
            // However the dialog closes, the turning stops with it.
            dialog.setOnDismissListener { anim.cancel() }

            cancel.setOnClickListener(ActionClickListener(DiModuleDefinition(5), 5, dialog))

            // Both sync callbacks receive this pair, so they get the binding and the dialog
            // together.
            val callback = Pair(binding, dialog)

            dialog.show()

            // listFiles returns null when the directory is missing or can't be read; an empty
            // array still starts a sync with an empty list.
            val files = syncManager.sessionStore.getDir().listFiles()
            if (files != null) {
                val list = files.toList()
                syncManager.driveHelper.syncWithDrive(list, ActionHandler(callback, 7, context), CallbackAction(syncManager, callback, onComplete, 3))
            } else {
                // Dismissing also fires the listener above, which stops the animation.
                dialog.dismiss()
                onComplete?.invoke(false)
            }
        } else {
            val files = syncManager.sessionStore.getDir().listFiles()
            if (files != null) {
                val list = files.toList()
                // Without a dialog, onComplete goes into the second handler together with
                // syncManager instead of the pair.
                syncManager.driveHelper.syncWithDrive(list, DiModuleDefinition(7), ActionHandler(syncManager, 8, onComplete))
            } else {
                onComplete?.invoke(false)
            }
        }
    } else {
        // Offline, both callbacks fire, onError first; either may be null and is then skipped.
        onError?.invoke(Unit)
        onComplete?.invoke(false)
    }
}
