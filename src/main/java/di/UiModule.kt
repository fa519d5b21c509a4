/*
 * Builds one Koin module from the shared definition for kind 3.
 */
package di

import app.actions.DiModuleDefinition
import org.koin.dsl.module

/** The view models (DiModuleDefinition kind 3). */
object UiModule {
    val module = module { DiModuleDefinition(3).invoke(this) }
}
