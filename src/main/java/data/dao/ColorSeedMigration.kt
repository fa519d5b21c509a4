/*
 * Seeds the database, when Room first creates it, with fixed text colours and backgrounds,
 * inserting them through the DAO returned by noteDao() from a coroutine on the main dispatcher.
 */
package data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quatatec.diarywithlock.database.DBDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BackgroundItem
import model.ColorItem

/* --- Startowe kolory i tła zapisywane do bazy --- */
class ColorSeedMigration : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // The launched block runs after onCreate returns, so it reads DBDatabase.instance at that
        // point rather than writing through db; if the instance or its DAO is null, nothing is
        // seeded.
        CoroutineScope(Dispatchers.Main).launch {
            val database = DBDatabase.instance ?: return@launch
            val colorDao = database.noteDao() ?: return@launch
            colorDao.insertColor(ColorItem("#null"))
            colorDao.insertColor(ColorItem("#FFFFFF"))
            colorDao.insertColor(ColorItem("#000000"))
            colorDao.insertColor(ColorItem("#00D1FF"))
            colorDao.insertColor(ColorItem("#00C470"))
            colorDao.insertColor(ColorItem("#FF0000"))
            // Backgrounds are written after all six colours, each with the same second argument,
            // true.
            colorDao.insertBackground(BackgroundItem("#null", true))
            colorDao.insertBackground(BackgroundItem("#FFAFCC", true))
            colorDao.insertBackground(BackgroundItem("#D6ECFF", true))
            colorDao.insertBackground(BackgroundItem("#A2D2FF", true))
            colorDao.insertBackground(BackgroundItem("#FFD6A5", true))
            colorDao.insertBackground(BackgroundItem("#FDFFB6", true))
            colorDao.insertBackground(BackgroundItem("#CAFFBF", true))
            colorDao.insertBackground(BackgroundItem("#9BF6FF", true))
        }.start()
    }
}
