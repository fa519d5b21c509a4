/*
 * Room database implementation for the NoteItem, ColorItem and BackgroundItem tables. It builds
 * the SQLite open helper from the DatabaseConfiguration, creates one shared NoteDao on demand, and
 * wires an invalidation tracker to those three tables. OpenHelperCallback is given this instance.
 * The dispatch methods pass create, open and destructive-migration events on to the registered
 * callbacks, and dispatchOpen also stores the opened database and starts tracking. clearAllTables
 * empties all three tables in one transaction.
 */
package com.quatatec.diarywithlock.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import data.dao.NoteDao
import data.OpenHelperCallback
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.Collections

class DBDatabase_Impl : DBDatabase() {
    @JvmField
    @Volatile
    var _noteDao: NoteDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val open = RoomOpenHelper(config, OpenHelperCallback(this), "1aacd23704f8256f2fdf342965f7a136", "fbce06c27c39fa5b430c77fe827f9f90")
        val context = config.context
        val configuration = SupportSQLiteOpenHelper.Configuration(context, config.name, open, false, false)
        // The helper itself comes from the configuration's factory, so which SQLite helper is used
        // is decided by whoever built the config.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations: an empty list, matching the empty spec set from
        // getRequiredAutoMigrationSpecs.
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // Only these three tables are observed. With both maps empty, no table is aliased to a
        // shadow table and no views are tracked.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "NoteItem", "ColorItem", "BackgroundItem")
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        // NoteDao is listed with an empty list, so it needs no type converters.
        map[NoteDao::class.java] = Collections.emptyList()
        return map
    }

    override fun noteDao(): NoteDao {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        val dao = _noteDao
        if (dao != null) {
            return dao
        }
        synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first read and entering synchronized. Without this check, two DAOs could be
            // built.
            if (_noteDao == null) {
                _noteDao = NoteDao(this)
            }
            return _noteDao!!
        }
    }

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `NoteItem`")
            db.execSQL("DELETE FROM `ColorItem`")
            db.execSQL("DELETE FROM `BackgroundItem`")
            setTransactionSuccessful()
        } finally {
            // Runs even if a DELETE throws. If setTransactionSuccessful was not reached, the
            // deletes are rolled back.
            endTransaction()
            // The checkpoint's cursor is closed at once; only the side effect of folding the
            // write-ahead log back into the database file is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /** The open-helper callback's hooks, which reach the database's own callbacks and tracker. */
    fun dispatchCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun dispatchOpen(db: SupportSQLiteDatabase) {
        // The database is stored before the tracker is initialised and before the onOpen callbacks
        // run, so both see an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun dispatchDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
