/*
 * A BrazeEvent subtype carrying a campaign id together with its campaign date.
 */
package de.fenrorel.lounge.tracking.braze

import java.util.Date

data class NotifyMeClickEvent(
    val campaignId: String,
    val campaignDate: Date
) : BrazeEvent()
