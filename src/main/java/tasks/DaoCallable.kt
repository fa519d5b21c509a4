/*
 * call runs deleteAllNotes for kind 5; any other kind throws IllegalArgumentException, but only
 * when call runs, not at construction.
 */
package tasks

import data.dao.NoteDao
import java.util.concurrent.Callable

/** A write on the note table run by Room's executor; kind 5 deletes every note. */
class DaoCallable(private val dao: NoteDao, private val kind: Int) : Callable<Unit> {
    override fun call() = when (kind) {
        5 -> dao.deleteAllNotes()
        else -> throw IllegalArgumentException("Unknown write kind $kind")
    }
}
