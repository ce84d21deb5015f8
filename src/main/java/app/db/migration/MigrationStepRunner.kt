/*
 * Walks the helper's migrations in list order and, for each, picks a step class by its kind,
 * builds it from the migration and the value 1, and passes it with the database to x0_2.m. A null
 * database returns before any step runs.
 */
package app.db.migration

import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.protobuf.x0_2
import app.campaigns.AddEditTextMigration
import app.db.feedback.FeedbackMigration
import app.db.migration2.FormsTableMigration
import app.events.storage.BundledConfigProvider
import app.events.storage.FileReplayErrorLogEntry
import app.events.storage.PermissionsMigration
import feedback.QueueTableCreator
import nj.i

suspend fun MigrationDatabaseHelper.migrationStepRunner(
    database: SQLiteDatabase?
) {
    if (database == null) return
    this.migrations.forEach {
        // Kinds 0 through 5 each map to one class; any other kind, negative values included, falls
        // through to QueueTableCreator.
        when (it.kind) {
            0 -> x0_2.m(
                database,
                AddEditTextMigration(it, 1)
            )
            1 -> x0_2.m(
                database,
                PermissionsMigration(it, 1)
            )
            2 -> x0_2.m(
                database,
                FileReplayErrorLogEntry(it, 1)
            )
            3 -> x0_2.m(
                database,
                BundledConfigProvider(it, 1)
            )
            4 -> x0_2.m(
                database,
                FormsTableMigration(it, 1)
            )
            5 -> x0_2.m(
                database,
                FeedbackMigration(it, 1)
            )
            else -> x0_2.m(
                database,
                QueueTableCreator(it, 1)
            )
        }.i()
    }
}
