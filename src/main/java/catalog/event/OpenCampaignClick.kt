/*
 * ScreenEvent with an index and a campaign model, and a carousel flag that defaults to true when
 * omitted.
 */
package catalog.event

import app.campaign.CampaignBlockUiModel

data class OpenCampaignClick(
    val index: Int,
    val campaign: CampaignBlockUiModel,
    val isFromTopDealsCarousel: Boolean = true
) : ScreenEvent
