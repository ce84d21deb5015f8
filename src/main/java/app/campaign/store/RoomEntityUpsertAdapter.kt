package app.campaign.store

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.fenrorel.lounge.reminder.data.room.CampaignReminder

// kind selects the table: 0 campaigns, 1 cart metadata, 2 cart items, anything else campaign reminders
// (kinds 0-2, which no file constructs, are in RoomEntityUpsertAdapterPending.kt).
internal class RoomEntityUpsertAdapter(private val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * INSERT OR REPLACE overwrites a row whose key already exists instead of failing. The column
     * order here must match the bind indices below.
     */
    override fun createQuery(): String = when (kind) {
        else -> "INSERT OR REPLACE INTO `campaign_reminders` (`identifier`,`name`,`start_time`,`reminder_job_id`) VALUES (?,?,?,?)"
    }

    /**
     * The entity is cast to the type chosen by kind, so passing another type throws
     * ClassCastException. Bind indices are 1-based and follow the column lists above.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            else -> {
                val e = entity as CampaignReminder
                statement.bindText(1, e.identifier)
                statement.bindText(2, e.name)
                statement.bindLong(3, e.startTime)
                statement.bindLong(4, e.reminderId.toLong())
            }
        }
    }
}
