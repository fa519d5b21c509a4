/*
 * Supplies one value or side effect per type, as a zero-argument function over a loosely typed
 * owner. Type 0 yields the "myDiary" folder under the FileStore context's files directory. Types 1
 * to 8 each take a different fragment's host activity and pass its ViewModelStore, default
 * creation extras and Koin scope to c_2.r, casting the result to SettingsViewModel. Type 9 calls
 * startCountdown on an EmailRecoveryFragment, and any other type re-sets a RichEditText's own
 * text. The side-effect branches return Unit.
 */
@file:OptIn(KoinInternalApi::class)

package app.backup

import app.diary.ui.NoteEditFragment
import app.diary.ui.NoteListFragment
import app.diary.ui.ReaderFragment
import app.diary.ui.ReminderFragment
import app.diary.ui.ReminderSettingsFragment
import app.diary.ui.SettingsFragment
import app.diary.ui.SignInFragment
import app.diary.ui.StatisticsFragment
import app.biometric.EmailRecoveryFragment
import app.data.SettingsViewModel
import com.lannetix.are.RichEditText
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import java.io.File

/**
 * owner must be the class that the chosen type casts to, or invoke throws ClassCastException;
 * callers must also cast the Any? result themselves.
 */
class ProviderFactory(
    private val owner: Any,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> (owner as FileStore).context.let {
                File(it.filesDir, "myDiary").apply {
                    // The result of mkdirs is ignored, so the File is returned whether the folder
                    // already existed, was just created or could not be made.
                    mkdirs()
                }
            }
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this type must only be invoked while it is attached; the same holds for types 2 to
            // 8.
            1 -> (owner as SettingsFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                // The two null arguments are passed unchanged to c_2.r; the same call repeats in
                // each fragment branch below, differing only in the owner cast.
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            2 -> (owner as ReminderSettingsFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            3 -> (owner as SignInFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            4 -> (owner as ReaderFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            5 -> (owner as NoteEditFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            6 -> (owner as NoteListFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            7 -> (owner as ReminderFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            8 -> (owner as StatisticsFragment).requireActivity().let {
                val viewModelStore = it.viewModelStore
                val extras = it.defaultViewModelCreationExtras
                val scope = it.getKoinScope()
                com.bumptech.glide.c_2.r(SettingsViewModel::class, viewModelStore, extras, null, scope, null) as SettingsViewModel
            }
            9 -> {
                (owner as EmailRecoveryFragment).startCountdown(false)
                // Unit is returned explicitly so that this side-effect branch still yields a value
                // for the Any? result.
                Unit
            }
            else -> {
                (owner as RichEditText).apply {
                    // re-apply the current text with the flag switched off
                    I = false
                    // Passing editableText sets the widget's current content again, not a new
                    // string.
                    setText(editableText)
                    I = true
                }
                Unit
            }
        }
    }
}
