/*
 * Room row for a campaign reminder, keyed by the campaign identifier; reminderId defaults to -1
 * when not given.
 */
package de.fenrorel.lounge.data.room.reminder

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "campaignReminders")
data class CampaignReminder(
    @PrimaryKey val identifier: String,
    val name: String,
    val startTime: Long,
    @ColumnInfo(name = "reminderId") val reminderId: Int = -1
)
