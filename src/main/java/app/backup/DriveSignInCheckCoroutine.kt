/*
 * Uploads one note's local file to Drive as a child of the first file the helper lists, named by
 * the note's key and sent as raw bytes. Listing and upload run on the IO dispatcher, and the
 * method returns false only when execute gives null. In the non-interactive case the note must be
 * non-null, and after a successful upload the Drive repository is refreshed on the Default
 * dispatcher.
 */
package app.backup

import model.NoteItem as Note
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

class DriveSignInCheckCoroutine(
    private val driveHelper: GoogleDriveHelper,
    private val driveService: Drive,
    private val note: Note?,
    private val interactive: Boolean
) {
    suspend operator fun invoke(): Boolean {
        val folderId = withContext(Dispatchers.IO) {
            // first() throws NoSuchElementException when nothing is listed, ending invoke before
            // any upload.
            driveHelper.listFiles(driveService).first().id
        }
        val metadata = File().apply {
            name = note?.buildKey()
            parents = listOf(folderId)
        }
        // The note's own file in the local note folder, under the name it keeps on Drive.
        val mediaContent = FileContent("application/octet-stream", java.io.File(driveHelper.get<FileStore>().getDir(), note?.buildKey()))

        // Non-interactive uploads work on an existing note, which must be present.
        val existingNote = if (interactive) null else note!!

        val uploadSuccess = withContext(Dispatchers.IO) {
            driveService.files().create(metadata, mediaContent).execute() != null
        }

        if (!uploadSuccess) return false

        if (existingNote != null) {
            driveHelper.getDriveApi()?.let { drive ->
                withContext(Dispatchers.Default) {
                    driveHelper.driveApiLazy.refresh(drive)
                }
            }
        }

        return true
    }
}
