/*
 * Runs each of the helper's migrations on the database in list order; a null database does
 * nothing.
 */
package app.db.migration

import android.database.sqlite.SQLiteDatabase
import nj.i

public suspend fun MigrationDatabaseHelper.allMigrationsRunner(
    database: SQLiteDatabase?
) {
    if (database == null) return
    this.migrations.forEach {
        it.migrate(database).i()
    }
}
