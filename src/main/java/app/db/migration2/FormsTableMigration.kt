/*
 * Sets up a "forms" table with a VARCHAR primary key "id" and a VARCHAR "form" column when invoked
 * on a database. Kind 0 drops the table first, discarding its rows; any other kind creates it only
 * if absent.
 */
package app.db.migration2

import android.database.sqlite.SQLiteDatabase
import app.campaigns.MigrationStep
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FormsTableMigration(
    private val owner: MigrationStep,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<SQLiteDatabase, Unit> {
    override fun invoke(db: SQLiteDatabase) {
        when (kind) {
        0 -> {
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", "forms"))
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);", "forms", "id", "form"))
        }
        else -> {
            db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);", "forms", "id", "form"))
        }
        }
    }
}
