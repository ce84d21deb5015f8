/*
 * One category tab: its name, optional image URL and open campaign blocks.
 */
package app.campaign

data class OpenCampaignsCategoryTabUiModel(
    val name: String,
    val imageUrl: String?,
    val openCampaigns: ArrayList<CampaignBlockUiModel>
)
