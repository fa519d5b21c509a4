/*
 * Wraps one delete as a Callable for an executor; call() returns once NoteDao.deleteNote finishes.
 */
package dao

import data.dao.NoteDao
import java.util.concurrent.Callable

/** Deletes the note whose key is [createTime]. */
class NoteTimestampQuery(private val dao: NoteDao, private val createTime: Long) : Callable<Unit> {
    override fun call() = dao.deleteNote(createTime)
}
