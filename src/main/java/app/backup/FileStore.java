/*
 * Holds two storage locations: a directory built lazily, on the first getDir call, by a
 * ProviderFactory made with this store and 0; and the app-specific external pictures directory.
 */
package app.backup;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FileStore {
    public static FileStore instance = null;
    public final Context context;
    public final File picturesDir;
    public final Lazy lazyDir;

    public FileStore(Context context) {
        super();
        this.context = context;
        ProviderFactory dirProvider = new ProviderFactory(this, 0);
        this.lazyDir = LazyKt.lazy(dirProvider);
        // getExternalFilesDir returns null when shared storage is unavailable, so picturesDir may
        // be null.
        this.picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public final File getDir() {
        return (File)this.lazyDir.getValue();
    }
}
