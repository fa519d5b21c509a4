/*
 * The item is held untyped and cast to NoteItem inside call, so a wrong item type, like an unknown
 * kind, fails only when the executor runs it.
 */
package tasks

import data.dao.NoteDao
import model.NoteItem
import java.util.concurrent.Callable

/** A write of one item run by Room's executor; kind 6 inserts or replaces the note. */
class DaoItemCallable(private val dao: NoteDao, private val kind: Int, private val item: Any) : Callable<Unit> {
    override fun call() = when (kind) {
        6 -> dao.saveNote(item as NoteItem)
        else -> throw IllegalArgumentException("Unknown write kind $kind")
    }
}
