/*
 * A no-argument factory that returns the provider's value, or, when kind is 2, that activity's
 * SettingsViewModel instead.
 */
package app.backup

import androidx.activity.ComponentActivity
import app.data.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Hands on the value of [provider] (the owner's host activity); kind 2 is that activity's settings view model. */
class FactoryLambda(val owner: Any, val kind: Int, val provider: () -> Any?) : () -> Any? {
    /**
     * Other kinds, and kind 2 with a value that is not a ComponentActivity, return the provider's
     * value unchanged.
     */
    override fun invoke(): Any? = provider().let { if (kind == 2 && it is ComponentActivity) it.getViewModel<SettingsViewModel>() else it }
}
