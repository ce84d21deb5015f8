/*
 * Carries a campaign id, tracked under CAMPAIGN_VIEWED_EVENT_CODE by the dispatcher.
 */
package de.fenrorel.lounge.tracking.accengage

data class AccengageCampaignViewedEvent(val campaignId: String) : AccengageEvent()
