package handlers

import app.backup.AppPreferences
import app.data.FolderViewModel
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity

/** The lazy lookups of the theme screen: 0 the stored preferences, 1 its FolderViewModel (from Koin). */
class ProviderFactory(val activity: SelectThemeActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> z7.b_2.v(activity).get<AppPreferences>(AppPreferences::class, null, null)
        else -> com.bumptech.glide.c_2.r(FolderViewModel::class, activity.viewModelStore,
            activity.defaultViewModelCreationExtras, null, z7.b_2.v(activity), null)
    }
}
