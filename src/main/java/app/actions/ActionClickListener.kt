/*
 * Routes many different click actions through one View.OnClickListener. Each instance holds a
 * target, an integer kind and a payload, and onClick switches on kind, casts target and payload to
 * the types that branch expects, and then acts on them. The main constructor takes any kind from 0
 * to 11. The secondary constructor fixes kind at 12, which falls through to the palette branch.
 * Each caller must pair a kind with matching target and payload types, because a mismatch only
 * shows up as a ClassCastException when the view is clicked.
 */
package app.actions

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.backup.DialogButtonListener
import app.backup.DismissOnClick
import app.biometric.PasscodeViewActions
import app.colors.ColorPickerPopup
import app.colors.ColorViewHolder
import app.colors.NumberPickerPopup
import app.colors.NumberViewHolder
import core.UnitValue
import app.data.SettingsViewModel
import app.databinding.CalendarScreenBinding
import app.databinding.SettingsRowsBinding
import app.databinding.TwoLayoutBinding
import app.dialogs.DialogSimpleBinding
import app.diary.ui.CalendarFragment
import app.diary.ui.DayViewHolder
import app.diary.ui.NoteEditorActions
import app.diary.ui.SettingsFragment
import app.diary.ui.SignInFragment
import app.diary.ui.SignInResultCallback
import app.handlers.ClickHandler
import app.handlers.TemplateClickHandler
import model.NoteTemplate
import palette.ColorSwatchView
import com.google.android.gms.internal.auth.n_2
import com.lannetix.are.custom.ColorPaletteView
import com.youth.banner.adapter.BannerAdapter
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.kizitonwose.calendar.core.DayPosition

class ActionClickListener : View.OnClickListener {
    /**
     * The receiver of the action. Its expected type is decided entirely by kind.
     */
    val target: Any?
    val kind: Int
    /**
     * The data the action needs, such as a dialog to dismiss, a model item or a binding. Its type
     * also depends on kind.
     */
    val payload: Any?

    constructor(target: Any?, kind: Int, payload: Any?) {
        this.target = target
        this.kind = kind
        this.payload = payload
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0: the listener field of the adapter is read at click time and cast to a
                // template handler. If it is null, the click does nothing.
                val adapter = target as MixedItemAdapter
                val handler = adapter.listener as TemplateClickHandler?
                handler?.invoke(payload as NoteTemplate)
            }
            1 -> {
                val vh = target as ColorViewHolder
                // Kind 1: position 0 reports the fixed string "#232323" rather than reading
                // colors[0]. Any other position indexes popup.colors by its adapter position, so
                // colors needs an entry for every position shown. A null picker listener ignores
                // the click.
                if (vh.adapterPosition == 0) {
                    val popup = payload as ColorPickerPopup
                    val pickerListener = popup.listener
                    if (pickerListener != null) {
                        pickerListener.onValueSelected("#232323")
                    }
                } else {
                    val popup = payload as ColorPickerPopup
                    val pickerListener = popup.listener
                    if (pickerListener != null) {
                        pickerListener.onValueSelected(popup.colors[vh.adapterPosition])
                    }
                }
            }
            2 -> {
                val vh = target as NumberViewHolder
                // Kind 2 follows the same pattern. Position 0 reports the string form of n_2.b.
                // Other positions pass numbers[i] through toInt() and back to a string, so the
                // listener always gets whole-number text. For example, if the entries are
                // floating-point, 14.0 is sent as "14".
                if (vh.adapterPosition == 0) {
                    val popup = payload as NumberPickerPopup
                    val pickerListener = popup.listener
                    if (pickerListener != null) {
                        pickerListener.onValueSelected(n_2.b.toString())
                    }
                } else {
                    val popup = payload as NumberPickerPopup
                    val pickerListener = popup.listener
                    if (pickerListener != null) {
                        pickerListener.onValueSelected(popup.numbers[vh.adapterPosition].toInt().toString())
                    }
                }
            }
            // Kinds 3 to 6 run the target callback first and then dismiss the dialog held in
            // payload. Kinds 3 and 5 pass true, while kinds 4 and 6 pass UnitValue.INSTANCE.
            3 -> {
                (target as NoteEditorActions).invoke(true)
                (payload as Dialog).dismiss()
            }
            4 -> {
                (target as PasscodeViewActions).invoke(UnitValue.INSTANCE)
                (payload as Dialog).dismiss()
            }
            5 -> {
                (target as DiModuleDefinition).invoke(true)
                (payload as Dialog).dismiss()
            }
            6 -> {
                (target as (Any?) -> Any?).invoke(UnitValue.INSTANCE)
                (payload as Dialog).dismiss()
            }
            7 -> {
                val fragment = target as SettingsFragment
                val rowBinding = payload as SettingsRowsBinding
                // Kind 7: from API 33, posting notifications needs the POST_NOTIFICATIONS runtime
                // grant. The setting is flipped only when that grant is held, or on older APIs
                // where no runtime grant exists.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        val viewModel = fragment.settingsViewModel
                        // The new value is the inverse of the switch's current checked state. It
                        // is written and then read back from preferences, so the LiveData shows
                        // what preferences actually hold.
                        val enabled = !rowBinding.toggleSwitch.isChecked
                        val preferences = viewModel.preferences
                        preferences.putBoolean("AUTO SYNC DATA", enabled)
                        val autoSync = preferences.getBoolean("AUTO SYNC DATA")
                        viewModel.autoSyncData.value = autoSync
                    } else {
                        // Both paths launch the same permission request through backupLauncher.
                        // Only the rationale path sets isAuthenticated to true first, so the
                        // result handling can tell the two cases apart through that flag.
                        val shouldShowRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        val launcher = fragment.backupLauncher
                        if (shouldShowRationale) {
                            fragment.isAuthenticated = true
                            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                } else {
                    val viewModel = fragment.settingsViewModel
                    val enabled = !rowBinding.toggleSwitch.isChecked
                    val preferences = viewModel.preferences
                    preferences.putBoolean("AUTO SYNC DATA", enabled)
                    val autoSync = preferences.getBoolean("AUTO SYNC DATA")
                    viewModel.autoSyncData.value = autoSync
                }
            }
            8 -> {
                val vh = target as DayViewHolder
                // Kind 8: both day positions are handled the same way. Clicking the date that is
                // already selected does nothing.
                if (vh.day.position == DayPosition.MonthDate) {
                    val calendarFragment = payload as CalendarFragment
                    if (calendarFragment.selectedDate.date != vh.day.date) {
                        val oldDate = calendarFragment.selectedDate
                        // selectedDate changes before any cell is redrawn, so both rebinds see the
                        // new selection. The clicked cell is refreshed only for its own position.
                        // The old date is refreshed for month, in and out positions, because one
                        // date can appear as a cell in neighbouring months.
                        calendarFragment.selectedDate = vh.day
                        (calendarFragment.binding as CalendarScreenBinding).calendar.notifyDateChanged(vh.day.date, vh.day.position)
                        val calendarView = (calendarFragment.binding as CalendarScreenBinding).calendar
                            val day = oldDate.date
                            val types = arrayOf(DayPosition.MonthDate, DayPosition.OutDate, DayPosition.InDate)
                            calendarView.notifyDateChanged(day, *types)
                        // After the redraw, removeNote receives the new date's LocalDate string,
                        // for example "2024-03-05".
                        calendarFragment.viewModel.removeNote(vh.day.date.toString())
                    }
                } else {
                    val calendarFragment = payload as CalendarFragment
                    if (calendarFragment.selectedDate.date != vh.day.date) {
                        val oldDate = calendarFragment.selectedDate
                        calendarFragment.selectedDate = vh.day
                        (calendarFragment.binding as CalendarScreenBinding).calendar.notifyDateChanged(vh.day.date, vh.day.position)
                        val calendarView = (calendarFragment.binding as CalendarScreenBinding).calendar
                            val day = oldDate.date
                            val types = arrayOf(DayPosition.MonthDate, DayPosition.OutDate, DayPosition.InDate)
                            calendarView.notifyDateChanged(day, *types)
                        calendarFragment.viewModel.removeNote(vh.day.date.toString())
                    }
                }
            }
            9 -> {
                // Kind 9 builds a new confirmation dialog on every click. The transparent window
                // background lets the layout's own shape show. Because the dialog is cancelable,
                // back or an outside touch also closes it.
                val fragment = target as SignInFragment
                val context = fragment.requireContext()
                val viewModel = fragment.viewModelLazy.value as SettingsViewModel
                val callback = SignInResultCallback(payload as TwoLayoutBinding, fragment)
                val dialogBinding = DialogSimpleBinding.inflate(LayoutInflater.from(context))
                val dialog = Dialog(context, 2132017939)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                dialog.setContentView(dialogBinding.root as ConstraintLayout)
                (dialogBinding.iconView as AppCompatImageView).setImageResource(2131231073)
                (dialogBinding.titleText as AppCompatTextView).text = context.getString(2131952082)
                (dialogBinding.messageText as AppCompatTextView).text = context.getString(2131951913)
                (dialogBinding.cancelButton as AppCompatButton).setOnClickListener(DismissOnClick(dialog, 6))
                (dialogBinding.confirmButton as AppCompatButton).setOnClickListener(DialogButtonListener(viewModel, context, callback, dialog, 1))
                dialog.show()
            }
            10 -> {
                // Kind 10: adapterPosition is read at click time, so the row that gets rebound is
                // the holder's current one, even if items moved after binding.
                val holder = payload as RecyclerView.ViewHolder
                (target as BannerAdapter<*, *>).notifyItemChanged(holder.adapterPosition)
            }
            11 -> {
                val snackbar = target as Snackbar
                val clickHandler = payload as ClickHandler
                // Kind 11: the payload handler gets the clicked view before the snackbar is
                // dismissed.
                clickHandler.onClick(v)
                snackbar.dismiss()
            }
            else -> {
                // Kind 12 and any kind not matched above end up here. The target must be a
                // ColorPaletteView and the payload a String.
                ColorPaletteView.selectColor(target as ColorPaletteView, payload as String)
            }
        }
    }

    /**
     * Fixes kind at 12 so clicks go to the palette branch. paletteView and color may be null here,
     * but that branch casts them to non-null, so both must be set before a click.
     */
    constructor(paletteView: ColorPaletteView?, color: String?, swatchView: ColorSwatchView?) {
        this.target = paletteView
        this.kind = 12
        this.payload = color
    }
}
