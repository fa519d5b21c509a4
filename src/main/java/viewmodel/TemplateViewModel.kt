/*
 * repository is injected lazily from Koin on first access; without an AppPreferences definition
 * that access throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.backup.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The note templates screen's model; its repository is the app's preference store and context. */
class TemplateViewModel : ViewModel(), KoinComponent {
    val repository: AppPreferences by inject()
}
