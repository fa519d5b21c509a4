/*
 * Uploads the note through DriveSignInCheckCoroutine, interactive when an email is given and not
 * otherwise, returning its result; a null note throws before any work.
 */
package app.backup

import model.NoteItem as Note
import com.google.api.services.drive.Drive

class EmailCheckCoroutine(
    private val note: Note?,
    private val driveHelper: GoogleDriveHelper,
    private val email: String,
    private val driveService: Drive
) {
    suspend operator fun invoke(): Boolean {
        val currentNote = note!!
        return if (email.isNotEmpty()) {
            DriveSignInCheckCoroutine(driveHelper, driveService, currentNote, true)()
        } else {
            DriveSignInCheckCoroutine(driveHelper, driveService, currentNote, false)()
        }
    }

}
