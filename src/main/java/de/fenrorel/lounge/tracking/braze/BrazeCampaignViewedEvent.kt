/*
 * Carries the campaign id that BrazeEventRouter logs as catalog_view.
 */
package de.fenrorel.lounge.tracking.braze

data class BrazeCampaignViewedEvent(
    val campaignId: String
) : BrazeEvent()
