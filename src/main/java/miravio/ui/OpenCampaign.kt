package miravio.ui

import app.campaign.CampaignBlockUiModel
import app.log.AppHelpers

/**
 * A navigation event carried in MiraVioUiState.navigationEvent. Equal campaigns give equal
 * events.
 */
data class OpenCampaign(val campaign: CampaignBlockUiModel) : AppHelpers()
