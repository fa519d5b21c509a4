/*
 * A zero-argument function object whose invoke result depends on value. The context passed in is
 * cast to the type that branch expects and used to fetch a dependency or object. Branches look up
 * AppPreferences through Koin, resolve SettingsViewModel or TemplateViewModel for an activity,
 * open or configure SQLite helpers, return a fragment or its activity, or report a
 * credential-clearing error to a callback. A value paired with a context of the wrong type fails
 * with ClassCastException at the cast, so callers must match the two.
 */
package app.ui.base

import app.backup.AppPreferences

import app.data.SettingsViewModel
import app.data.TemplateViewModel

import app.diary.ui.SettingsFragment
import app.diary.ui.SignInFragment
import app.diary.ui.PasscodeSettingsFragment

import app.folder.BackgroundPickerDialogFragment

import app.notes.ui.TextColorFragment
import app.notes.ui.TabbedBottomSheetDialog

import app.biometric.PinEntryFragment
import app.biometric.SecurityQuestionFragment


import com.quatatec.diarywithlock.broadcast.BootCompletedIntentReceiver
import com.quatatec.diarywithlock.ui.activity.ConfirmPasswordActivity
import com.quatatec.diarywithlock.ui.activity.IntroducingStoreActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import com.quatatec.diarywithlock.ui.activity.RulesActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import com.quatatec.diarywithlock.ui.activity.TemplateActivity

import android.database.sqlite.SQLiteOpenHelper

import androidx.lifecycle.a0_2
import androidx.lifecycle.ViewModelStoreOwner

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import androidx.fragment.app.Fragment
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.io.File

import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

/**
 * Lambda<Any?>(0) declares arity 0, matching the () -> Any? type the class also implements.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ProviderLambda(val context: Any, val value: Int) :
    Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        when (value) {
            0 -> {
                // Branches 0, 1, 9, 12, 14, 16 and 17 look up AppPreferences through the Koin scope of
                // the host.
                return (context as ThemedBindingActivity<*>).getKoinScope().get(AppPreferences::class, null, null)
            }

            1 -> {
                return (context as LockAwareActivity<*>).getKoinScope().get(AppPreferences::class, null, null)
            }

            2 -> {
                // Resolved from the global root scope, so context is never read and can be any
                // object.
                return org.koin.core.context.GlobalContext.get().scopeRegistry.rootScope.get(
                    SettingsViewModel::class,
                    null,
                    null
                )
            }
            3 -> {
                return (context as androidx.room.SharedSQLiteStatement).acquire()
            }
            4 -> {
                // Returns context itself, only retyped as DefinitionParameters.
                return context as parameters.DefinitionParameters
            }
            5 -> {
                // Reading writableDatabase opens or creates the database through the helper.
                return (context as androidx.sqlite.db.SupportSQLiteOpenHelper).writableDatabase
            }
            6 -> {
                // Example: a name of "notes.db" with useNoBackupDirectory true becomes an absolute
                // path under noBackupFilesDir. A null name stays null, which the framework helper
                // opens as an in-memory database.
                val h = (context as SupportSQLiteOpenHelper.Configuration)
                // The database goes under noBackupFilesDir only when h.name is non-null and
                // h.useNoBackupDirectory is true. Otherwise h.name is passed as is, even when null.
                val openHelper: SupportSQLiteOpenHelper = if (h.name != null && h.useNoBackupDirectory) {
                    // Đặt file database trong thư mục no-backup
                    val noBackupFilesDir = h.context.noBackupFilesDir
                    openHelperOf(
                        h.context,
                        File(noBackupFilesDir, h.name!!).absolutePath,
                        null,
                        h.callback,
                        h.allowDataLossOnRecovery
                    )
                } else {
                    openHelperOf(
                        h.context,
                        h.name,
                        null,
                        h.callback,
                        h.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is switched off in both cases, after the helper is created.
                openHelper.setWriteAheadLoggingEnabled(false)
                return openHelper
            }
            7 ->{
                // Returns a text label built from the holder's string form, not the holder itself.
                return "| >> parameters ${context as org.koin.core.parameter.ParametersHolder} "
            }
            8 -> {
                val a = (context as ConfirmPasswordActivity)
                // Branches 8, 10, 11, 13 and 15 pass c_2.r the view model class with the
                // activity's viewModelStore, default creation extras and Koin scope; the other two
                // arguments are null.
                return com.bumptech.glide.c_2.r(SettingsViewModel::class, a.viewModelStore, a.defaultViewModelCreationExtras, null, a.getKoinScope(), null)
            }
            9 -> {
                return (context as IntroducingStoreActivity).getKoinScope().get(AppPreferences::class, null, null)
            }
            10 -> {
                val a = (context as MainActivity)
                return com.bumptech.glide.c_2.r(SettingsViewModel::class, a.viewModelStore, a.defaultViewModelCreationExtras, null, a.getKoinScope(), null)
            }
            11 -> {
                val a = (context as PasscodeActivity)
                return com.bumptech.glide.c_2.r(SettingsViewModel::class, a.viewModelStore, a.defaultViewModelCreationExtras, null, a.getKoinScope(), null)
            }
            12 -> {
                return (context as RulesActivity).getKoinScope().get(AppPreferences::class, null, null)
            }
            13 -> {
                val a = (context as SetupActivity)
                return com.bumptech.glide.c_2.r(SettingsViewModel::class, a.viewModelStore, a.defaultViewModelCreationExtras, null, a.getKoinScope(), null)
            }
            14 -> {
                return (context as SplashScreenActivity).getKoinScope().get(AppPreferences::class, null, null)
            }
            15 -> {
                val a = (context as TemplateActivity)
                // Same call shape as branch 8, but for TemplateViewModel.
                return com.bumptech.glide.c_2.r(TemplateViewModel::class, a.viewModelStore, a.defaultViewModelCreationExtras, null, a.getKoinScope(), null)
            }
            16 -> {
                return (context as SettingsFragment).getKoinScope().get(AppPreferences::class, null, null)
            }
            17 -> {
                return (context as SignInFragment).getKoinScope().get(AppPreferences::class, null, null)
            }
            18 -> {
                // Branches 18, 24, 26 and 27 return the hosting activity, and requireActivity
                // throws if the fragment is not attached.
                return (context as PasscodeSettingsFragment).requireActivity()
            }
            19 -> {
                // Branches 19, 22, 23 and 25 return the context unchanged once the cast has
                // checked its type.
                return (context as BackgroundPickerDialogFragment)
            }
            20 -> {
                // Branch 20 reports a custom exception carrying the unsupported-type string, and
                // branch 21 reports the plain unsupported exception. Both use the same message and
                // return Unit rather than a result.
                val a = androidx.credentials.exceptions.ClearCredentialCustomException(
                    "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                    "Your device doesn't support credential manager"
                )
                (context as CredentialManagerCallback<Void?, ClearCredentialException>).onError(a)
                return Unit
            }
            21 -> {
                val a = androidx.credentials.exceptions.ClearCredentialUnsupportedException("Your device doesn't support credential manager")
                (context as CredentialManagerCallback<Void?, ClearCredentialException>).onError(a)
                return Unit
            }
            22 -> {
                return (context as Fragment)
            }
            23 -> {
                return (context as Fragment)
            }
            24 -> {
                return (context as TextColorFragment).requireActivity()
            }
            25 -> {
                return (context as TabbedBottomSheetDialog)
            }
            26 -> {
                return (context as PinEntryFragment).requireActivity()
            }
            27 -> {
                return (context as SecurityQuestionFragment).requireActivity()
            }
            28 -> {
                return a0_2.g(context as ViewModelStoreOwner)
            }
            else -> {
                // Returns an all-null array as long as the given Flow array; for example, three
                // flows give [null, null, null]. The flows themselves are not read.
                return arrayOfNulls<Any?>((context as Array<kotlinx.coroutines.flow.Flow<*>>).size)
            }
        }
    }


}

/** The framework open helper for a configuration's context, name, callback and data-loss setting. */
private fun openHelperOf(context: android.content.Context, name: String?, dbRef: Any?, callback: SupportSQLiteOpenHelper.Callback, allowDataLoss: Boolean) =
    FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).allowDataLossOnRecovery(allowDataLoss).build())

