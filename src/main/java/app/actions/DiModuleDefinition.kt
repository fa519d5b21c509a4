package app.actions

import app.backup.AppPreferences
import app.backup.FileStore
import app.backup.GoogleDriveHelper
import app.data.FolderViewModel
import app.data.NoteListViewModel
import app.data.PasscodeRepository
import app.data.SessionRepository
import app.data.SettingsRepository
import app.data.SettingsViewModel
import app.data.TemplateViewModel
import com.quatatec.diarywithlock.database.DBDatabase
import data.dao.NoteDao
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Shared callback; `kind` selects which action runs. Several kinds are no-ops.
class DiModuleDefinition(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? =
        when (kind) {
            // Whether the position is one of the first three options
            0 -> request as Int in 0..2
            1 -> Unit
            2 -> {
                val module = request as Module
                module.single {
                    AppPreferences(get())
                }
                module.single<NoteDao> {
                    DBDatabase
                        .getInstance(get())
                        .noteDao()
                }
                module.single {
                    FileStore(get())
                }
                module.single {
                    GoogleDriveHelper(get())
                }

                module.factory {
                    SettingsRepository(get())
                }
                module.factory {
                    SessionRepository(get())
                }
                module.factory {
                    PasscodeRepository(get())
                }
                Unit
            }
            // ViewModels
            3 -> {
                val module = request as Module
                module.viewModel {
                    SettingsViewModel(
                        get(), get(), get(), get(), get(),
                    )
                }

                module.viewModel {
                    NoteListViewModel(
                        get(),
                        get(),
                    )
                }

                module.viewModel {
                    FolderViewModel(get(), get())
                }
                module.viewModel {
                    TemplateViewModel()
                }
                Unit
            }
            4 -> Unit
            5 -> Unit
            6 -> Unit
            else -> Unit
        }
}
