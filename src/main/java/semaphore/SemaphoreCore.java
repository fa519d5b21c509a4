/*
 * Subclasses return the two resource ids; the context they may use is fixed at construction and
 * kept protected.
 */
package semaphore;

import android.content.Context;

/** The base of ui.item.ItemLayoutConfig: the layout of one item and its default margin, as resource ids. */
public abstract class SemaphoreCore {
    protected final Context appContext;

    public SemaphoreCore(Context appContext) {
        this.appContext = appContext;
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();
}
