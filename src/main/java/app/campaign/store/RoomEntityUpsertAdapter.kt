/*
 * Writes campaign rows, or campaign reminder rows for any other kind, through Room's insert
 * adapter, with the integer passed at construction choosing the table. createQuery supplies the
 * statement and bind fills its placeholders from the entity, cast to the model that matches the
 * kind. The two extension functions below bind SQL NULL for absent optional values. CampaignDao
 * uses kind 0 inside its write transaction, once per campaign.
 */
package app.campaign.store

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel

// kind selects the table: 0 campaigns, 1 cart metadata, 2 cart items, anything else campaign reminders
// (kinds 1 and 2, which no file constructs, are in RoomEntityUpsertAdapterPending.kt).
internal class RoomEntityUpsertAdapter(private val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        // INSERT OR REPLACE makes a row that conflicts with an existing one replace it instead of
        // failing. Storing the same campaign again therefore overwrites it. The sixteen
        // placeholders follow the column order listed here.
        0 -> "INSERT OR REPLACE INTO `campaigns` (`identifier`,`name`,`banner_text`,`image_default`,`image_wide`,`image_1x1`,`image_1x2`,`image_2x1`,`image_2x2`,`discount_prefix`,`discount_value`,`start_date`,`end_date`,`delivery_promise_type`,`is_hidden`,`has_logo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `campaign_reminders` (`identifier`,`name`,`start_time`,`reminder_job_id`) VALUES (?,?,?,?)"
    }

    /**
     * Placeholder indexes start at 1 and must match the column order in createQuery. The cast
     * throws ClassCastException when the entity does not match the kind.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val e = entity as CampaignDataModel
                statement.bindText(1, e.identifier)
                statement.bindText(2, e.name)
                statement.bindStringOrNull(3, e.bannerText)
                statement.bindStringOrNull(4, e.defaultImage)
                statement.bindStringOrNull(5, e.wideImage)
                statement.bindStringOrNull(6, e.image1x1)
                statement.bindStringOrNull(7, e.image1x2)
                statement.bindStringOrNull(8, e.image2x1)
                statement.bindStringOrNull(9, e.image2x2)
                statement.bindStringOrNull(10, e.discountLabel)
                statement.bindStringOrNull(11, e.discountValue)
                statement.bindLong(12, e.startDate)
                statement.bindLong(13, e.endDate)
                statement.bindStringOrNull(14, e.deliveryPromiseType)
                // A nullable Boolean is stored as 1 for true and 0 for false, and null stays NULL.
                statement.bindLongOrNull(15, e.isHidden?.let { if (it) 1L else 0L })
                statement.bindLongOrNull(16, e.hasLogo?.let { if (it) 1L else 0L })
            }
            else -> {
                val e = entity as CampaignReminder
                statement.bindText(1, e.identifier)
                statement.bindText(2, e.name)
                statement.bindLong(3, e.startTime)
                // The reminder id is widened with toLong because integers are bound only as longs.
                statement.bindLong(4, e.reminderId.toLong())
            }
        }
    }
}

// Binds NULL when the value is missing, the text otherwise.
internal fun SQLiteStatement.bindStringOrNull(index: Int, value: String?) {
    // bindText takes a non-null String, so a null value has to go through bindNull.
    if (value == null) {
        bindNull(index)
    } else {
        bindText(index, value)
    }
}

// Binds NULL when the value is missing, the number otherwise.
internal fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindLong(index, value)
    }
}
