/*
 * Sets up the queue table that the feedback reader queries, with an autoincrement integer id and a
 * feedback VARCHAR column. Table and column names are fixed literals put in with String.format. In
 * the dropping path, every queued feedback row is lost and the table is rebuilt empty. The other
 * path leaves an existing table and its rows untouched. The migration receiver is brought into
 * scope but not used by either path.
 */
package feedback

import android.database.sqlite.SQLiteDatabase
import app.campaigns.MigrationStep
import kotlin.jvm.internal.Lambda

/**
 * Creates the feedback queue table on the database; variant 0 drops an existing one first.
 */
class QueueTableCreator(
    private val migration: MigrationStep,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val db = p1 as SQLiteDatabase
                with(migration) {
                    // Because the drop runs first, the CREATE below always makes a fresh table,
                    // even if the old one had another schema.
                    db.execSQL(
                        String.format(
                            "DROP TABLE IF EXISTS %s",
                            "queue",
                        )
                    )
                    db.execSQL(
                        String.format(
                            "CREATE TABLE IF NOT EXISTS %s " +
                                    "(%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);",
                            "queue",
                            "id",
                            "feedback",
                        )
                    )
                }
            }
            else -> {
                val db = p1 as SQLiteDatabase
                with(migration) {
                    // IF NOT EXISTS makes repeat runs do nothing, and an existing table keeps its
                    // schema as it is.
                    db.execSQL(
                        String.format(
                            "CREATE TABLE IF NOT EXISTS %s " +
                                    "(%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);",
                            "queue",
                            "id",
                            "feedback",
                        )
                    )
                }
            }
        }
    }
}
