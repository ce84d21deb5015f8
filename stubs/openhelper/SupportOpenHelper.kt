// Stand-in for the SQLite open helper as the driver bridge uses it: it opens the writable database.
package openhelper

import androidx.sqlite.db.SupportSQLiteDatabase

interface SupportOpenHelper {
    fun getWritableDatabase(): SupportSQLiteDatabase
}
