package work

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.room.tracking.TrackingCallback
import app.sqlite.DatabaseOpenHelper

class NoBackupDatabaseFactory(val context: Context) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = this.context
        // The callback must be a TrackingCallback; any other type throws ClassCastException.
        val callback = configuration.callback as TrackingCallback
        val name: String? = configuration.name
        // A null or empty name is rejected, because a database in the no-backup directory needs a
        // file name.
        if (name == null || name.length == 0) throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        return DatabaseOpenHelper(context, name, callback, true, true)
    }
}
