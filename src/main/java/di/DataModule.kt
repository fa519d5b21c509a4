/*
 * Builds one Koin module by running the shared definition for kind 2 on it.
 */
package di

import app.actions.DiModuleDefinition
import org.koin.dsl.module

/** Preferences, the note database, note files, Drive and the settings stores (DiModuleDefinition kind 2). */
object DataModule {
    val module = module { DiModuleDefinition(2).invoke(this) }
}
