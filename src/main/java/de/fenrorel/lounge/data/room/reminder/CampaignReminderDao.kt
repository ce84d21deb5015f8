/*
 * Room access to campaign reminders: it fetches one reminder by identifier or all of them, inserts
 * or overwrites, and deletes by identifier.
 */
package de.fenrorel.lounge.data.room.reminder

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import java.sql.SQLException

@Dao
abstract class CampaignReminderDao {
    @Query("SELECT * FROM campaignReminders WHERE identifier == :identifier")
    abstract fun getOnce(identifier: String): Single<CampaignReminder>

    @Query("SELECT * FROM campaignReminders")
    abstract fun getOnce(): Single<List<CampaignReminder>>

    /**
     * Putting a reminder whose identifier already exists replaces the old row, so only one
     * reminder is kept per campaign identifier.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(SQLException::class)
    abstract fun put(reminder: CampaignReminder)

    /**
     * Deleting an identifier that has no row removes nothing.
     */
    @Query("DELETE FROM campaignReminders WHERE identifier == :identifier")
    @Throws(SQLException::class)
    abstract fun delete(identifier: String)
}
