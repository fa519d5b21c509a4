/*
 * Opens SQLite databases in the app's no-backup directory. It rebuilds the given configuration
 * from only its name and callback and hands the result to the framework helper factory.
 */
package work

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class NoBackupDatabaseFactory(val context: Context) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = this.context
        // The callback must be a SupportSQLiteOpenHelper.Callback; any other type throws ClassCastException.
        val callback = configuration.callback as SupportSQLiteOpenHelper.Callback
        val name: String? = configuration.name
        // Null and empty names are both rejected with IllegalArgumentException before any helper
        // is created.
        if (name == null || name.length == 0) throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        // Other settings of the incoming configuration are not carried over; data loss on recovery
        // is allowed.
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build())
    }
}
