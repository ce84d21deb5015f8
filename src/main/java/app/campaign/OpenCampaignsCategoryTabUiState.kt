/*
 * Loading flag, optional error message and optional model for a category tab.
 */
package app.campaign

data class OpenCampaignsCategoryTabUiState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val model: OpenCampaignsCategoryTabUiModel?
)
