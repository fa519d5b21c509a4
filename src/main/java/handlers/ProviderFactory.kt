/*
 * Supplies the two objects the theme screen resolves on first use, chosen by kind: 0 fetches
 * AppPreferences from the activity's Koin scope with no qualifier or parameters, and any other
 * kind asks for FolderViewModel with the activity's view-model store, creation extras and Koin
 * scope.
 */
package handlers

import app.backup.AppPreferences
import app.data.FolderViewModel
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** The lazy lookups of the theme screen: 0 the stored preferences, 1 its FolderViewModel (from Koin). */
@OptIn(KoinInternalApi::class)
class ProviderFactory(val activity: SelectThemeActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.getKoinScope().get<AppPreferences>(AppPreferences::class, null, null)
        else -> com.bumptech.glide.c_2.r(FolderViewModel::class, activity.viewModelStore,
            activity.defaultViewModelCreationExtras, null, activity.getKoinScope(), null)
    }
}
