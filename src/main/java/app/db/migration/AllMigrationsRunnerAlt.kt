/*
 * Same pass as allMigrationsRunner but internal: each migration runs on the database in list
 * order.
 */
package app.db.migration

import android.database.sqlite.SQLiteDatabase
import nj.i

internal suspend fun MigrationDatabaseHelper.allMigrationsRunnerAlt(
    database: SQLiteDatabase?
) {
    if (database == null) return
    this.migrations.forEach {
        it.migrate(database).i()
    }
}
