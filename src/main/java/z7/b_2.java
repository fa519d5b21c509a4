package z7;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/** The shrunk name under which the code reads koin-android's getKoinScope. */
public final class b_2 {
    private b_2() {
    }

    public static Scope v(ComponentCallbacks owner) {
        return AndroidKoinScopeExtKt.getKoinScope(owner);
    }
}
