/*
 * Value naming one campaign by id for an upcoming-campaign scroll.
 */
package category.ui

/**
 * Equality follows campaignId, as for any data class.
 */
data class ScrollToUpcomingCampaign(val campaignId: String) : ScopedComponent
