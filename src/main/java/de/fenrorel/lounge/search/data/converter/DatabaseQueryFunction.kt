/*
 * Runs one of several fixed operations on an untyped input, chosen by methodId and driven by the
 * captured string. The operations prefix a string, query or change recent_articles and
 * campaign_reminders rows by a key over a SQLite connection, or set accessibility semantics. Each
 * branch casts the input to the type it needs, so an input of the wrong type throws
 * ClassCastException. The database branches bind the argument as the only parameter and close the
 * prepared statement in finally, even when a step throws.
 */
package de.fenrorel.lounge.search.data.converter

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import de.fenrorel.lounge.reminder.data.room.CampaignReminder

/**
 * Single-argument function capturing [argument]; [methodId] selects which operation is run on the input.
 */
class LegacyFunction0(private val argument: String, private val methodId: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (methodId) {

            0 -> {
                // For example, argument "size" and input "M" give "size_M".
                val value = input as String
                "${argument}_$value"
            }

            1 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT was_in_cart FROM recent_articles WHERE sku=?")
                try {
                    statement.bindText(1, argument)
                    if (statement.step()) {
                        // Gives null when no row matches or the column is NULL, and otherwise true
                        // for any non-zero value, so callers see three distinct outcomes.
                        val wasInCart: Int? = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        wasInCart?.let { it != 0 }
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE recent_articles SET time_seen = 0 WHERE sku=?")
                try {
                    statement.bindText(1, argument)
                    statement.step()
                    // The changed-row count is the branch result; it is queried on the same
                    // connection right after the step.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM campaign_reminders WHERE identifier = ?")
                try {
                    statement.bindText(1, argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                // The delete yields no value; the step result is discarded.
                Unit
            }

            4 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare(
                        "SELECT EXISTS(SELECT 1 FROM campaign_reminders WHERE identifier = ?)")
                try {
                    statement.bindText(1, argument)
                    // EXISTS yields 1 or 0, so the result is normally 0 or 1, and null only if no
                    // row comes back.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                } finally {
                    statement.close()
                }
            }

            5 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM campaign_reminders WHERE identifier = ?")
                try {
                    statement.bindText(1, argument)
                    // Column positions are resolved by name before stepping, so a missing column
                    // throws even when no row matches.
                    val identifierIndex = getColumnIndexOrThrow(statement, "identifier")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "start_time")
                    val reminderJobIdIndex = getColumnIndexOrThrow(statement, "reminder_job_id")
                    val result: CampaignReminder?
                    if (statement.step()) {
                        val identifier = statement.getText(identifierIndex)
                        val name = statement.getText(nameIndex)
                        val startTime = statement.getLong(startTimeIndex)
                        val reminderJobId = statement.getLong(reminderJobIdIndex).toInt()
                        result = CampaignReminder(reminderJobId, startTime, identifier, name)
                    } else {
                        result = null
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            6 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                // Branch 6 marks the element as a button, while any other unlisted methodId,
                // including negative ones, marks it as an image; both use the argument as the
                // label.
                receiver.role = Role.Button
                Unit
            }

            else -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                receiver.role = Role.Image
                Unit
            }
        }
    }
}
