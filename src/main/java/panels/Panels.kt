/*
 * DelegateImpl keeps a window and a nullable array of PanelState slots, each a feature id with a
 * menu that may be null; its two abstract calls close a panel and report one closed.
 */
package panels

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

// appcompat's activity delegate as CancelHandler's menu callbacks read it: its panels, window and action bar.

class PanelState(val featureId: Int, var menu: MenuBuilder?)

abstract class DelegateImpl(val window: Window) {
    var panels: Array<PanelState?>? = null
    abstract val hasActionBar: Boolean
    abstract val isDestroyed: Boolean

    abstract fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: MenuBuilder?)

    abstract fun closePanel(panel: PanelState, closeAll: Boolean)
}
