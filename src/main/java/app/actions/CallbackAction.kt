/*
 * Packs four unrelated click or result handlers into one function object, choosing by kind and
 * reading owner, target and extra as kind-specific values. Every branch casts these with as, so
 * arguments that do not match kind throw ClassCastException. v is a View for kinds 0 and 1 and a
 * Boolean otherwise.
 */
package app.actions

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.quatatec.diarywithlock.R
import app.databinding.StickerItemBinding
import app.ui.mood.MoodDialogCallback
import app.diary.ui.ResultCallback
import app.data.SettingsViewModel

class CallbackAction(
    private val owner: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int,
) :
    (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                v as View
                val listener = (owner as ImageListAdapter).listener
                val holder = extra as SwitchHolder
                val layoutPosition = holder.layoutPosition
                val view = holder.binding.image as AppCompatImageView
                // Hands the target string, the row's current position and its image view to the
                // list adapter's listener.
                listener.loadImage(
                    (target as String),
                    layoutPosition,
                    view
                )
            }

            1 -> {
                v as View
                val adapter = owner as MultiTypeAdapter
                // host holds the holder whose check mark is shown; that mark is hidden before the
                // tapped row's mark is shown, so only one stays visible.
                val previousHolder = adapter.host as MultiTypeAdapter.ThumbnailHolder?
                if (previousHolder != null) {
                    previousHolder.binding.check.visibility = View.GONE
                }
                (target as StickerItemBinding).check.visibility = View.VISIBLE
                val holder = extra as MultiTypeAdapter.ThumbnailHolder
                adapter.selectedPosition = holder.layoutPosition
                val position = adapter.selectedPosition
                adapter.host = holder
                // selectedHolder is read as the mood callback here and receives the new position;
                // when it is null the pick is shown but not reported.
                val listener = adapter.selectedHolder as MoodDialogCallback?
                listener?.invoke(position)

            }

            2 -> {
                v as Boolean
                val dialog = (target as Dialog)
                // The dialog is dismissed either way; only a true result reaches the
                // ResultCallback.
                if (v) {
                    (owner as ResultCallback).invoke(true)
                    dialog.dismiss()
                } else {
                    val context = extra as Context
                    val message = context.getString(R.string.failed_to_retrieve_image)
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    dialog.dismiss()
                }
            }

            else -> {
                v as Boolean
                val repository = (owner as SettingsViewModel).repository
                // Any other kind records the current time under "SYNC TIME" whatever v is, with
                // apply writing it asynchronously. It then dismisses the Pair's second value and
                // forwards v to extra if present.
                val currentTimeMillis = System.currentTimeMillis()
                val editor = repository.prefs.sharedPreferences.edit()
                editor.putLong("SYNC TIME", currentTimeMillis)
                editor.apply()
                ((target as Pair<*, *>).second as Dialog).dismiss()
                (extra as ((Boolean) -> Unit)?)?.invoke(v)

            }
        }
    }
}
