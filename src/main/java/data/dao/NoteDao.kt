/*
 * Maps NoteItem, ColorItem and BackgroundItem rows to and from SQLite. Suspend writes hand a
 * Callable to CoroutinesRoom.execute, which runs saveNote or an insertion adapter in a
 * transaction, and deletes share run(), which borrows a reusable statement. A note's nested fields
 * are stored as Gson JSON text and its bullet style as the enum name. Reads bind their arguments
 * into a RoomSQLiteQuery and hand it to NoteQueryTask, while the two Flow reads re-run whenever
 * their table changes.
 */
package data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.StringListConverter
import com.google.gson.Gson
import com.quatatec.diarywithlock.database.DBDatabase_Impl
import kotlinx.coroutines.flow.Flow
import model.BackgroundItem
import model.ColorItem
import model.NoteItem
import style.BulletStyle
import java.util.concurrent.Callable

/**
 * Data access for the note database, in the form Room generates: writes go through prepared
 * statements, reads through [NoteQueryTask], whose kind maps the cursor.
 */
@Suppress("UNCHECKED_CAST")
class NoteDao(@JvmField val database: DBDatabase_Impl) {
    private val gson = Gson()

    private val insertNoteStatement = object : EntityInsertionAdapter<NoteItem>(database) {
        // The twenty placeholders are bound by position in bind below, so a new column needs its
        // name here, a ? and a bind index, all in the same order.
        override fun createQuery() = "INSERT OR REPLACE INTO `NoteItem` (`createTime`,`timeUpdateByUser`,`title`," +
            "`content`,`listImage`,`stickers`,`backgroundNote`,`moodTypeOrigin`,`dateUpdate`,`timeUpdateAuto`," +
            "`isVisibleLine`,`fontItem`,`colorItem`,`listAlign`,`size`,`opacity`,`valueSpacingHorizontal`," +
            "`valueSpacingVertical`,`bulletStyle`,`backgroundItem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NoteItem) {
            statement.bindLong(1, entity.createTime)
            statement.bindLong(2, entity.timeUpdateByUser)
            statement.bindValue(3, entity.title)
            statement.bindValue(4, entity.content)
            statement.bindString(5, StringListConverter.toString(entity.listImage))
            // A null nested value stays SQL NULL; a set one becomes JSON text, which the reads
            // must parse back with the same type.
            statement.bindValue(6, entity.stickers?.let(gson::toJson))
            statement.bindValue(7, entity.backgroundNote)
            statement.bindValue(8, entity.moodTypeOrigin)
            statement.bindString(9, entity.dateUpdate)
            statement.bindLong(10, entity.timeUpdateAuto)
            statement.bindLong(11, if (entity.isVisibleLine) 1 else 0)
            statement.bindValue(12, entity.fontItem?.let(gson::toJson))
            statement.bindValue(13, entity.colorItem?.let(gson::toJson))
            statement.bindValue(14, entity.listAlign?.let(gson::toJson))
            statement.bindValue(15, entity.size)
            statement.bindValue(16, entity.opacity)
            statement.bindValue(17, entity.valueSpacingHorizontal)
            statement.bindValue(18, entity.valueSpacingVertical)
            // Stored as the enum constant's name, so renaming a constant leaves old rows that
            // toBulletStyle can no longer read.
            statement.bindValue(19, entity.bulletStyle?.name)
            // backgroundItem is NOT NULL, so it is always bound as JSON text and never through
            // bindValue.
            statement.bindString(20, gson.toJson(entity.backgroundItem))
        }
    }

    private val insertColorStatement = object : EntityInsertionAdapter<ColorItem>(database) {
        // OR IGNORE keeps the first row for a repeated color; a second insert changes nothing and
        // raises no error.
        override fun createQuery() = "INSERT OR IGNORE INTO `ColorItem` (`color`) VALUES (?)"
        override fun bind(statement: SupportSQLiteStatement, entity: ColorItem) = statement.bindString(1, entity.color)
    }

    private val insertBackgroundStatement = object : EntityInsertionAdapter<BackgroundItem>(database) {
        override fun createQuery() = "INSERT OR IGNORE INTO `BackgroundItem` (`nameBackground`,`isColor`) VALUES (?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: BackgroundItem) {
            statement.bindString(1, entity.nameBackground)
            statement.bindLong(2, if (entity.isColor) 1 else 0)
        }
    }

    private val deleteNoteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM NoteItem WHERE createTime = ?"
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM NoteItem"
    }

    /**
     * null binds NULL, an Int binds as a long, and any other value, a String included, binds its
     * toString() text.
     */
    private fun SupportSQLiteStatement.bindValue(index: Int, value: Any?) = when (value) {
        null -> bindNull(index)
        is Int -> bindLong(index, value.toLong())
        else -> bindString(index, value.toString())
    }

    /**
     * Inserts the note, or replaces the one with the same createTime. Each write runs in a
     * transaction, as Room's generated code does, so its end tells the observers of the table.
     */
    fun saveNote(note: NoteItem) = database.runInTransaction { insertNoteStatement.insert(note) }

    fun deleteNote(createTime: Long) = run(deleteNoteStatement) { bindLong(1, createTime) }

    fun deleteAllNotes() = run(deleteAllStatement) {}

    /**
     * The statement comes from the shared pool and is always released in finally, even when bind
     * or execute throws, so a failed delete does not keep it.
     */
    private fun run(shared: SharedSQLiteStatement, bind: SupportSQLiteStatement.() -> Unit) = database.runInTransaction {
        val statement = shared.acquire()
        try {
            statement.bind()
            statement.executeUpdateDelete()
        } finally {
            shared.release(statement)
        }
    }

    /** Inserts the note, or replaces the one with the same createTime (a restore from backup). */
    suspend fun insert(note: NoteItem) {
        // With inTransaction true, Room runs the Callable inside a transaction on its own
        // executor, and saveNote's transaction nests inside that one.
        CoroutinesRoom.execute(database, true, Callable { saveNote(note) })
    }

    suspend fun insertColor(item: ColorItem) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertColorStatement.insert(item) } })
    }

    suspend fun insertBackground(item: BackgroundItem) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertBackgroundStatement.insert(item) } })
    }

    /**
     * One page of notes whose title or content holds [text] (every note when it is null), ordered by
     * the user's time, oldest first when [sortAsc]. The order keeps each day's notes together.
     */
    suspend fun searchNotes(text: String?, sortAsc: Boolean, offset: Int, limit: Int): List<NoteItem> {
        // Seven placeholders: 1 to 3 the search text, 4 and 5 the sort flag, 6 the limit and 7 the
        // offset; the 7 passed to acquire must match them.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM NoteItem WHERE $HOLDS_TEXT " +
                "ORDER BY CASE WHEN ? = 1 THEN timeUpdateByUser END ASC, CASE WHEN ? = 0 THEN timeUpdateByUser END DESC " +
                "LIMIT ? OFFSET ?", 7
        )
        for (i in 1..3) if (text == null) query.bindNull(i) else query.bindString(i, text)
        // Only one CASE yields values: with sortAsc the first orders by time ascending while the
        // second is NULL for every row and sorts nothing; without it the roles swap.
        query.bindLong(4, if (sortAsc) 1 else 0)
        query.bindLong(5, if (sortAsc) 1 else 0)
        query.bindLong(6, limit.toLong())
        // LIMIT, then OFFSET: offset 20 with limit 10 returns the 21st to 30th matching notes.
        query.bindLong(7, offset.toLong())
        // The unchecked cast relies on kind 0 mapping rows to NoteItems.
        return CoroutinesRoom.execute(database, false, NoteQueryTask(this, query, 0)) as List<NoteItem>
    }

    /** How many notes of [date] searchNotes finds for [text]. */
    suspend fun countByDateUpdate(date: String, text: String?): Int {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM NoteItem WHERE dateUpdate = ? AND $HOLDS_TEXT", 4
        )
        query.bindString(1, date)
        // Index 1 holds the date, so the text fills 2 to 4; a null text makes the first test in
        // HOLDS_TEXT true and counts every note of that date.
        for (i in 2..4) if (text == null) query.bindNull(i) else query.bindString(i, text)
        return CoroutinesRoom.execute(database, false, NoteQueryTask(this, query, 7)) as Int
    }

    /**
     * The flow watches ColorItem: each change to that table re-runs the query and emits the new
     * list.
     */
    fun getAllColors(): Flow<List<ColorItem>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("ColorItem"),
        NoteQueryTask(this, RoomSQLiteQuery.acquire("SELECT * FROM ColorItem", 0), 8)
    ) as Flow<List<ColorItem>>

    fun getBackgrounds(): Flow<List<BackgroundItem>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("BackgroundItem"),
        NoteQueryTask(this, RoomSQLiteQuery.acquire("SELECT * from BackgroundItem", 0), 9)
    ) as Flow<List<BackgroundItem>>

    /**
     * SQLite's LIKE ignores case for ASCII letters by default, so a search for "Day" also finds
     * "day".
     */
    companion object {
        /** The search condition: the text, bound three times, in the title or content (any note when null). */
        private const val HOLDS_TEXT = "(? IS NULL OR title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%')"

        // Enum valueOf is case-sensitive and throws IllegalArgumentException for a stored name
        // that matches no constant.
        @JvmStatic
        fun toBulletStyle(dao: NoteDao, name: String): BulletStyle = BulletStyle.valueOf(name)
    }
}
