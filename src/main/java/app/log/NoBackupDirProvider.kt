/*
 * Returns the context's no-backup files directory, which Android excludes from automatic backup.
 */
package app.log

import android.content.Context
import java.io.File

object NoBackupDirProvider {
    fun getNoBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
