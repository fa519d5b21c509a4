/*
 * The helper opens the named file at the given version and creates the events table on first open;
 * an upgrade reruns the same statement, which, with IF NOT EXISTS, leaves an existing table and
 * its rows unchanged.
 */
package schema

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The datatransport event database (its schema version, the app context and the file name). */
class SchemaStore(version: Int, context: Context, name: String) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onCreate(db)

    companion object {
        const val VERSION = 7
    }
}
