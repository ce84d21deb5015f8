/*
 * Holds a prefixed log tag and the suffixes of the SQLite journal, shared-memory and write-ahead
 * files next to a database.
 */
package app.log

import androidx.work.Logger

abstract class WorkDatabasePathHelper {

    companion object {
        val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

        val DATABASE_SUFFIXES: Array<String> = arrayOf(
            "-journal",
            "-shm",
            "-wal"
        )
    }
}
