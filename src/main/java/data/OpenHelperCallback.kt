/*
 * Room's open-helper delegate for the note database. createAllTables builds three tables and the
 * master table, onValidateSchema compares each table's columns against TABLES, and dropAllTables
 * removes the TABLES entries before telling the database. Create and open events pass straight on
 * to the database object. Because drop and validate both walk TABLES, it must name every table and
 * column that the create statements make.
 */
package data

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quatatec.diarywithlock.database.DBDatabase_Impl

/** Creates, drops and checks the schema of "ffnote.db" (version 1) for [database]. */
class OpenHelperCallback(private val database: DBDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `NoteItem` (`createTime` INTEGER NOT NULL, `timeUpdateByUser` INTEGER NOT NULL, " +
                "`title` TEXT, `content` TEXT, `listImage` TEXT NOT NULL, `stickers` TEXT, `backgroundNote` TEXT, " +
                "`moodTypeOrigin` INTEGER, `dateUpdate` TEXT NOT NULL, `timeUpdateAuto` INTEGER NOT NULL, " +
                "`isVisibleLine` INTEGER NOT NULL, `fontItem` TEXT, `colorItem` TEXT, `listAlign` TEXT, `size` INTEGER, " +
                "`opacity` INTEGER, `valueSpacingHorizontal` INTEGER, `valueSpacingVertical` INTEGER, `bulletStyle` TEXT, " +
                "`backgroundItem` TEXT NOT NULL, PRIMARY KEY(`createTime`))"
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS `ColorItem` (`color` TEXT NOT NULL, PRIMARY KEY(`color`))")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `BackgroundItem` (`nameBackground` TEXT NOT NULL, `isColor` INTEGER NOT NULL, " +
                "PRIMARY KEY(`nameBackground`))"
        )
        // The master table stores IDENTITY_HASH, which Room compares on later opens to tell
        // whether the file holds this schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES.keys) db.execSQL("DROP TABLE IF EXISTS `$table`")
        database.dispatchDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) = database.dispatchCreate(db)

    override fun onOpen(db: SupportSQLiteDatabase) = database.dispatchOpen(db)

    /** Each table must hold the columns that the reads map. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((table, columns) in TABLES) {
            // Only column names are compared, as sets: types, nullability and keys go unchecked,
            // and an extra column fails just as a missing one does. For example, a NoteItem
            // without size finds 19 names against the 20 expected and returns false with both
            // lists.
            val found = TableInfo.read(db, table).columns.keys
            if (found != columns) {
                return RoomOpenHelper.ValidationResult(false, "$table(...).\n Expected:\n$columns\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "1aacd23704f8256f2fdf342965f7a136"

        /**
         * mapOf keeps insertion order, so drops and checks go NoteItem first and a NoteItem
         * mismatch is reported before the others.
         */
        private val TABLES = mapOf(
            "NoteItem" to setOf(
                "createTime", "timeUpdateByUser", "title", "content", "listImage", "stickers", "backgroundNote",
                "moodTypeOrigin", "dateUpdate", "timeUpdateAuto", "isVisibleLine", "fontItem", "colorItem", "listAlign",
                "size", "opacity", "valueSpacingHorizontal", "valueSpacingVertical", "bulletStyle", "backgroundItem"
            ),
            "ColorItem" to setOf("color"),
            "BackgroundItem" to setOf("nameBackground", "isColor"),
        )
    }
}
