/*
 * Builds the UI model for one open-campaigns category tab. The compliance check starts in parallel
 * while personalized campaigns load, and its result is awaited before the campaigns are mapped.
 * The tab whose id equals tabId is picked, and its campaigns and optional header image are mapped.
 * build is an extension on CoroutineScope, so the async child runs in the caller's scope.
 */
package app.solnomex

import app.campaign.OpenCampaignsCategoryTabUiModel
import app.customer.details.ProfileController
import app.solnomex.campaigns.CampaignTabFactory
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CategoryTabBuilder(private val dependencies: ProfileController, private val tabId: String) {
    suspend fun CoroutineScope.build(): OpenCampaignsCategoryTabUiModel {
        // Started concurrently with the campaign request and awaited afterwards.
        val heartActive = async { TabRequestCoroutine(dependencies).run() }
        val campaignTab = (dependencies.handler as SolnoMexDataSourceImpl).getPersonalizedCampaigns(forceFresh = false)
        with(dependencies.lock as CampaignTabFactory) {
            val isHeartActive = heartActive.await()
            // Throws IllegalArgumentException when no tab matches, and also when tabs is null; a
            // missing name only logs a warning and becomes empty.
            val categoryTab = requireNotNull(campaignTab.tabs.orEmpty().firstOrNull { it.id == tabId })
            if (categoryTab.name == null) {
                watchdog.warning("Invalid category tab. No name found", mapOf("categoryTab.id" to categoryTab.id.orEmpty()))
            }

            // A campaign with null tabIds is excluded.
            val campaignsByCategoryTabId = campaignTab.openCampaigns.orEmpty().filter { campaign ->
                campaign.tabIds?.let { it.contains(categoryTab.id) } == true
            }
            val campaigns = campaignMapper.mapCampaigns(campaignsByCategoryTabId, SolnoMexBlockType.OPEN_CAMPAIGN, isHeartActive)

            return OpenCampaignsCategoryTabUiModel(
                categoryTab.name.orEmpty(),
                categoryTab.run {
                    // With greEnabled the horizontal image is used, otherwise the vertical one; a
                    // null thb or image gives no image.
                    if (featureConfigService.greEnabled) thb?.horizontalImage else thb?.verticalImage
                }?.let {
                    sink.resolveForScreen(it)
                },
                campaigns,
            )
        }
    }
}
