package com.quatatec.diarywithlock.database

import B2.G_2
import E0.P_2
import E0.h_2
import E0.v_2
import N0.d_2
import data.dao.NoteDao
import data.OpenHelperCallback
import java.util.Collections

class DBDatabase_Impl : DBDatabase() {
    @JvmField
    @Volatile
    var _noteDao: NoteDao? = null

    override fun e(config: h_2): d_2 {
        val open = P_2(config, OpenHelperCallback(this), "1aacd23704f8256f2fdf342965f7a136", "fbce06c27c39fa5b430c77fe827f9f90")
        val context = config.a
        val configuration = G_2(context, config.b, open, false, false)
        return config.c.c(configuration)
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<Any, Any>): List<Any> {
        // Returns an empty list whatever specs are passed in.
        return ArrayList()
    }

    override fun d(): v_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return v_2(this, shadowTablesMap, viewTables, "NoteItem", "ColorItem", "BackgroundItem")
    }

    override fun j(): Set<Class<*>> {
        return HashSet()
    }

    override fun k(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map[NoteDao::class.java] = Collections.emptyList()
        return map
    }

    override fun noteDao(): NoteDao {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check under the lock stops two threads from each building a NoteDao.
        val dao = _noteDao
        if (dao != null) {
            return dao
        }
        synchronized(this) {
            if (_noteDao == null) {
                _noteDao = NoteDao(this)
            }
            return _noteDao!!
        }
    }
}
