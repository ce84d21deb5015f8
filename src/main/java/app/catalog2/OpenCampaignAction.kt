/*
 * Action to open a campaign block; the carousel flag defaults to true.
 */
package app.catalog2

import app.campaign.CampaignBlockUiModel

internal data class OpenCampaignAction(
    val campaign: CampaignBlockUiModel,
    val isFromTopDealsCarousel: Boolean = true
) : CatalogAction
