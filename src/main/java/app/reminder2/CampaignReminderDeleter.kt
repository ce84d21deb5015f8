/*
 * Deletes all campaign_reminders rows that match the given reminder job id when invoked with a
 * DatabaseConnection. The finally block closes the statement even if binding or stepping throws.
 */
package app.reminder2

import sqlite.DatabaseConnection

class CampaignReminderDeleter(
    private val reminderJobId: Int
) : (DatabaseConnection) -> Unit {
    override fun invoke(connection: DatabaseConnection) {
        val statement = connection.prepare(DELETE_SQL)
        try {
            statement.bindLong(1, reminderJobId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }

    private companion object {
        const val DELETE_SQL = "DELETE FROM campaign_reminders WHERE reminder_job_id = ?"
    }
}
