/*
 * Packs many unrelated UI callbacks into one function object. The constructor fixes an owner, an
 * integer kind and a payload, and each invoke casts those, plus the incoming request, to the types
 * that kind expects. The kinds cover option chip selection, binding a note, adding an asset
 * sticker, save-or-leave confirmation, countdown text, checking or saving a security question,
 * reminder time, a font size label, recording sync time and permission results for a gallery.
 * Calls share no state beyond the captured values, and invoke returns Unit for every kind.
 */
package app.actions

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.biometric.BiometricHost
import app.biometric.EmailRecoveryFragment
import app.biometric.PasscodeViewActions
import app.biometric.SecurityQuestionFragment
import app.data.SettingsViewModel
import app.databinding.CountdownBinding
import app.databinding.PasscodeDialogBinding
import app.databinding.SecurityQuestionBinding
import app.databinding.TimePickerBinding
import app.databinding.TitleOnlyBinding
import app.diary.ui.NoteEditFragment
import app.permission.PermissionState
import app.setup.fragments.ReminderTimeFragment
import app.sticker.StickerItem
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import com.lannetix.are.activity.VideoAndImageGallery
import model.NoteItem
import model.TimerReminder

// Shared callback; `kind` selects which action runs.
class ActionHandler(
    val owner: Any?,
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * None of the casts is checked against kind. A mismatched owner, payload or request throws
     * ClassCastException at the first cast, so callers must pair each kind with the exact types
     * its branch reads.
     */
    override fun invoke(request: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = owner as ChipHolder
                val adapter = payload as OptionAdapter
                // Positions 0..2 form an exclusive group and 3..5 are independent toggles. For
                // example, with selected [1, 4], tapping 2 gives [4, 2], and then tapping 4 gives
                // [2]. Any other position changes nothing but still reaches the refresh below.
                when ((holder.layoutPosition)) {
                    in 0..2 -> {
                        (adapter.selected as MutableList<Int>).removeAll { it in 0..2 }
                        (adapter.selected as MutableList<Int>).add(holder.layoutPosition)
                    }
                    in 3..5 -> {
                        (adapter.selected as MutableList<Int>).let { if (it.contains(holder.layoutPosition)) it.remove(holder.layoutPosition) else it.add(holder.layoutPosition) }
                    }
                }
                // The adapter's owner may be null. When it is a note editor, the selection list
                // object itself becomes the note's listAlign and the text styles are reapplied.
                val noteFrag = adapter.owner as NoteEditFragment?
                if (noteFrag != null) {
                    noteFrag.noteItem.listAlign = adapter.selected as MutableList<Int>
                    noteFrag.applyTextStyles()
                }
                // The whole list is refreshed because tapping one chip in the exclusive group can
                // clear another chip's highlight.
                adapter.notifyDataSetChanged()
            }
            // Forwards the payload note to the adapter's listener, which must be an ItemBinder.
            1 -> ((owner as MixedItemAdapter).listener as ItemBinder).bindItem(payload as NoteItem)
            2 -> {
                // If the listener is not an editor fragment, there is nowhere to place the
                // sticker, so the tap is dropped.
                val fragment = (owner as MixedItemAdapter).listener as NoteEditFragment? ?: return Unit
                val assetPath = payload as String
                // use closes the asset stream even if decoding fails. A null drawable ends the
                // branch without adding a sticker.
                val drawable =
                    fragment.requireContext().assets.open(assetPath).use { stream ->
                        Drawable.createFromStream(stream, null)
                    } ?: return Unit
                // The asset path doubles as the sticker's uri.
                val sticker =
                    StickerItem(
                        drawable = drawable,
                        uri = assetPath,
                    )
                fragment.binding.stickerView.addSticker(sticker, true)
            }
            3 -> {
                // The request is the dialog answer. Yes saves the note and pops the back stack
                // only when editing an existing note, so a newly created note stays on screen
                // after saving. No leaves without saving.
                val confirmed = request as Boolean
                val act = payload as MainActivity
                if (confirmed) {
                    val owner = owner as NoteEditFragment
                    owner.saveNote()
                    if (!owner.isCreateNew) act.supportFragmentManager.popBackStack()
                } else {
                    act.supportFragmentManager.popBackStack()
                }
            }
            4 -> {
                val e = request as String
                val frag = owner as EmailRecoveryFragment
                // Returns early once the activity is destroyed or the fragment is detached, so the
                // countdown text is not written to a view that is gone.
                if (frag.requireActivity().isDestroyed || !frag.isAdded) return Unit
                (payload as CountdownBinding).timerText.text =
                    frag.resources.getString(R.string.send_otp_noti, e)
            }
            5 -> {
                val frag = owner as SecurityQuestionFragment
                // i is the currently chosen question index, read from loadingLiveData, and it
                // defaults to 0 when that holds no value.
                val i = frag.viewModel.loadingLiveData.value ?: 0
                // The answer is trimmed before it is compared or stored, so "  cat " matches
                // "cat".
                val ans = ((payload as SecurityQuestionBinding).answerInput.text?.trim()).toString()
                if (ans.isEmpty()) {
                    Toast
                        .makeText(frag.requireContext(), frag.getString(R.string.msg_empty), Toast.LENGTH_SHORT)
                        .show()
                } else if (frag.confirmQuestion) {
                    // In confirm mode three things must hold: a question index is stored, it
                    // equals the one chosen now, and the answer matches exactly, with case
                    // counted.
                    if (frag.securityQuestionIndex != null && frag.securityQuestionIndex == i && ans == frag.answer) {
                        // Answer matched: show the stored passcode in a dialog
                        val context = frag.requireContext()
                        val message = frag.passcode
                        val onConfirm = PasscodeViewActions(frag, 3)
                        val dialogBinding = PasscodeDialogBinding.inflate(LayoutInflater.from(context))
                        // The dialog uses the given theme id. The transparent window background
                        // leaves the inflated layout to draw its own shape.
                        val dialog = Dialog(context, 2132017939)
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setCancelable(true)
                        dialog.setContentView(dialogBinding.root)
                        dialogBinding.messageText.text = message
                        // OK is wired through ActionClickListener kind 4, with the dialog as
                        // payload and a PasscodeViewActions kind 3 callback bound to the fragment.
                        dialogBinding.okButton.setOnClickListener(ActionClickListener(onConfirm, 4, dialog))
                        dialog.show()
                    } else {
                        Toast
                            .makeText(
                                frag.requireContext(),
                                frag.getString(R.string.security_question_fail),
                                Toast.LENGTH_SHORT,
                            ).show()
                    }
                } else {
                    // Setup mode stores the current passcode if there is one, then the chosen
                    // question index and the trimmed answer. Afterwards it casts the backup
                    // manager to BiometricHost and notifies it when that is non-null.
                    val prevPass = frag.passcode
                    if (prevPass != null) frag.viewModel.repository.prefs.putString("PASSCODE", prevPass)
                    val editor = frag.viewModel.repository.prefs.sharedPreferences.edit()
                    editor.putInt("SECURITY QUESTION", i)
                    // apply writes asynchronously, so the index is not yet on disk when the answer
                    // is stored next.
                    editor.apply()
                    frag.viewModel.repository.prefs.putString("ANSWER SECURITY", ans)
                    (frag.viewModel.backupManager as BiometricHost?)
                        ?.onSecurityQuestionSaved()
                }
            }
            6 -> {
                // Builds the reminder from the picker's hour, which is 0–23, and its minute, with
                // a null third argument.
                val settings =
                    TimerReminder(
                        (owner as TimePickerBinding).timePicker.hour,
                        owner.timePicker.minute,
                        null,
                    )
                val f = payload as ReminderTimeFragment
                f.viewModel.timerReminder = settings
                (f.requireActivity() as? SetupActivity)?.goToNextStep()
            }
            7 -> {
                // The two numbers are truncated to integers for the label, so (14.7, 30) formats
                // as "14" and "30".
                val values = request as Pair<Number, Number>
                ((owner as Pair<*, *>).first as TitleOnlyBinding).valueText.text =
                    (payload as Context).getString(
                        R.string.font_size_progress,
                        values.first.toInt().toString(),
                        values.second.toInt().toString(),
                    )
            }
            8 -> {
                // Records the current time in epoch milliseconds as SYNC TIME, then passes the
                // request flag to the optional payload callback. A null payload just skips the
                // callback.
                val editor = (owner as SettingsViewModel).repository.prefs.sharedPreferences.edit()
                editor.putLong("SYNC TIME", System.currentTimeMillis())
                editor.apply()
                (payload as ((Boolean) -> Unit)?)?.invoke(request as Boolean)
            }
            else -> for (state in request as Array<PermissionState>) {
                // Every state in the array is handled by its enum ordinal, in order, so several
                // states each trigger their own action. Ordinal 0 calls snackbar.a(3) and captures
                // a photo, 1 and 2 request the payload permissions again with code 341, and
                // anything else shows the denied storage message.
                when (state.ordinal) {
                    0 -> {
                        (owner as VideoAndImageGallery).snackbar?.a(3)
                        owner.capturePhoto()
                    }
                    1 -> (owner as VideoAndImageGallery).requestPermissions(payload as Array<String>, 341)
                    2 -> (owner as VideoAndImageGallery).requestPermissions(payload as Array<String>, 341)
                    else -> (owner as VideoAndImageGallery).showSnackbar(owner.binding.root as ConstraintLayout, owner.getString(R.string.denied_storage_permission_msg))
                }
            }
        }
        // Every kind ends here or in an early return, and both give Unit.
        return Unit
    }
}
