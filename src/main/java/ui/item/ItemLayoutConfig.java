package ui.item;

import android.content.Context;

import semaphore.SemaphoreCore;

/**
 * Both overrides return fixed resource ID literals, not R references, so keep them matching the
 * resources.
 */
public final class ItemLayoutConfig extends SemaphoreCore {

    public ItemLayoutConfig(Context appContext) {
        super(appContext);
    }

    @Override
    public int getItemLayoutResId() {
        // 아이템 레이아웃 리소스 ID
        return 2131558454;
    }
    @Override
    public int getItemDefaultMarginResId() {
        // 아이템 기본 여백(dimen) 리소스 ID
        return 2131165953;
    }

}
