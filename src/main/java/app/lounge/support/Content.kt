/*
 * Campaigns state carrying the list of recommended campaigns to show.
 */
package app.lounge.support

data class Content(val campaigns: List<RecommendedCampaignUiModel>) : CampaignsState()
