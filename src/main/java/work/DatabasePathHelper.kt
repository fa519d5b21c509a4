/*
 * Holds a prefixed log tag and the suffixes of SQLite's journal, shared-memory and write-ahead-log
 * side files.
 */
package work

import androidx.work.Logger

object DatabasePathHelper {

    @JvmField val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")
    @JvmField val SUFFIXES = arrayOf(
        "-journal",
        "-shm",
        "-wal"
    )

}
