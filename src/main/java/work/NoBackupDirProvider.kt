/*
 * Returns the app's no-backup files directory, whose contents Android leaves out of automatic
 * backup.
 */
package work

import android.content.Context
import java.io.File

object NoBackupDirProvider {

    fun getNoBackupDir(context: Context): File = context.getNoBackupFilesDir()

}
