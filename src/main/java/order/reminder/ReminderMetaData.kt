/*
 * Holds a campaign's ID and name, with start and end times as Long values.
 */
package order.reminder

data class ReminderMetaData(
    val campaignId: String,
    val campaignName: String,
    val startTime: Long,
    val endTime: Long
)
