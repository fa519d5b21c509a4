/*
 * Keeps note JSON files in step between a local folder and Drive's app-data space. listFiles feeds
 * both syncNotes and deleteNote. syncNotes compares files by key and version, then calls upload
 * and download and saves fetched notes through NoteDao. Every Drive request is a blocking
 * execute() call, and syncNotes switches to Main only for its callbacks.
 */
package app.backup

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import data.dao.NoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.NoteItem

/**
 * Keeps the per-note JSON files of the local note folder (FileStore) and Drive's app-data folder in
 * step. A file is named by NoteItem.buildKey(), "createTime_timeUpdateByUser_timeUpdateAuto_hasImages":
 * the createTime part names the note, and the larger timeUpdateAuto is the newer version.
 */
class DriveRepository(private val fileStore: FileStore, private val noteDao: NoteDao) {

    /** The note files in the app-data folder. */
    fun listFiles(drive: Drive): List<File> =
        drive.files().list().setSpaces(APP_DATA).setFields("files(id,name,modifiedTime)").execute().files.orEmpty()

    /** Creates the remote copy of a local note file, or replaces the content and name of remoteId. */
    fun upload(drive: Drive, local: java.io.File, remoteId: String?): File {
        val content = FileContent("application/json", local)
        return if (remoteId == null) {
            // New files go into the app-data folder by naming it as their parent; an update keeps
            // the existing parent and changes only the name and the bytes.
            drive.files().create(File().setName(local.name).setParents(listOf(APP_DATA)), content).execute()
        } else {
            drive.files().update(remoteId, File().setName(local.name), content).execute()
        }
    }

    /** Fetches a remote note file into the local folder. */
    fun download(drive: Drive, remote: File): java.io.File {
        // The download keeps the remote name, so its key and version can still be read from it.
        val target = java.io.File(fileStore.getDir(), remote.name)
        // use closes the stream even when the download throws.
        target.outputStream().use { drive.files().get(remote.id).executeMediaAndDownloadTo(it) }
        return target
    }

    /** Deletes every remote version of the note; false on a failure (Drive unreachable), as syncNotes reports it. */
    fun deleteNote(drive: Drive, note: NoteItem): Boolean = try {
        // Matching on the createTime key alone removes every version of the note; for example,
        // "17_5_9_1" and "17_5_12_1" are both deleted for createTime 17.
        listFiles(drive).filter { keyOf(it.name) == note.createTime.toString() }
            .forEach { drive.files().delete(it.id).execute() }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Pushes each local note that Drive lacks or holds an older version of, and fetches each note that
     * only Drive has (or has newer) into the folder and the database. onProgress gets (done, total)
     * after each file, onDone true at the end or false on a failure; both run on Main.
     */
    suspend fun syncNotes(
        drive: Drive, files: List<java.io.File>, onProgress: (Pair<Int, Int>) -> Unit, onDone: (Boolean) -> Unit
    ) {
        val ok = try {
            // Only the highest version is kept for each key; for example, remote files "17_1_9_0"
            // and "17_1_12_0" reduce to the one with version 12.
            val remote = listFiles(drive).groupBy { keyOf(it.name) }.mapValues { (_, v) -> v.maxBy { versionOf(it.name) } }
            // Entries in the folder that are not files are skipped.
            val local = files.filter { it.isFile }.groupBy { keyOf(it.name) }.mapValues { (_, v) -> v.maxBy { versionOf(it.name) } }
            val toPush = local.values.filter { file ->
                val copy = remote[keyOf(file.name)]
                // A local note is pushed when Drive has no copy of it or only an older one; equal
                // versions move nothing in either direction.
                copy == null || versionOf(file.name) > versionOf(copy.name)
            }
            val toFetch = remote.values.filter { copy ->
                val file = local[keyOf(copy.name)]
                file == null || versionOf(copy.name) > versionOf(file.name)
            }
            // total counts both directions; for example, 2 pushes and 1 fetch report 1/3, 2/3 and
            // 3/3.
            val total = toPush.size + toFetch.size
            var done = 0
            for (file in toPush) {
                // Passing the remote id replaces that Drive file, while null creates a new one.
                upload(drive, file, remote[keyOf(file.name)]?.id)
                withContext(Dispatchers.Main) { onProgress(Pair(++done, total)) }
            }
            for (copy in toFetch) {
                // The local newest copy, which is older than Drive's, is removed before the fetch.
                local[keyOf(copy.name)]?.delete()
                val note = readEntryCoroutine(fileStore, download(drive, copy))
                // A downloaded file that readEntryCoroutine cannot read gives null and is not
                // saved, but it still counts toward progress.
                if (note != null) noteDao.saveNote(note)
                withContext(Dispatchers.Main) { onProgress(Pair(++done, total)) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // onDone runs exactly once on Main, whether the sync succeeded or failed.
        withContext(Dispatchers.Main) { onDone(ok) }
    }

    /** Reads the remote list again (after a change made elsewhere). */
    fun refresh(drive: Drive) = listFiles(drive)

    /**
     * The text before the first underscore, which is the createTime; a null name gives an empty
     * key.
     */
    private fun keyOf(name: String?) = name.orEmpty().substringBefore('_')
    /**
     * The third underscore-separated field, timeUpdateAuto; for example, "17_5_9_1" gives 9, and a
     * missing or non-numeric field gives 0.
     */
    private fun versionOf(name: String?) = name.orEmpty().split('_').getOrNull(2)?.toLongOrNull() ?: 0L

    companion object {
        /**
         * Drive's special space name, used both as the list space and as the parent of created
         * files.
         */
        const val APP_DATA = "appDataFolder"
    }
}
