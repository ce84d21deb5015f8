/*
 * Holds one campaign reminder; hashCode and toString are overridden, while equals and copy stay
 * the data-class defaults over all four properties.
 */
package de.fenrorel.lounge.reminder.data.room

data class CampaignReminder(
    val reminderId: Int,
    val startTime: Long,
    val identifier: String,
    val name: String
) {
    // Properties are combined in identifier, name, startTime, reminderId order.
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + startTime.hashCode()
        return 31 * result + reminderId.hashCode()
    }

    override fun toString(): String =
        "CampaignReminder(identifier=$identifier, name=$name, startTime=$startTime, reminderId=$reminderId)"
}

/**
 * Returns a new instance that differs only in reminderId and leaves the receiver unchanged.
 */
fun CampaignReminder.withReminderId(reminderId: Int) = copy(reminderId = reminderId)
