/*
 * Immutable text values for a start label; dateTimeContentDesc may be null.
 */
package app.compose3

data class UpcomingCampaignStartLabel(
    val label: String,
    val dateTimeText: String,
    val dateTimeContentDesc: String?
)
