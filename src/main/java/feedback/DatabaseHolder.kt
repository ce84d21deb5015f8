/*
 * Wraps a SQLite database in a single holder object.
 */
package feedback

import android.database.sqlite.SQLiteDatabase

class DatabaseHolder(val database: SQLiteDatabase)
