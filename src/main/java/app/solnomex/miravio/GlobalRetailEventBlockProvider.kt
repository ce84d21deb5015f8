/*
 * Builds the global retail event block for the main tab on non-tablet devices when the greEnabled
 * flag is on. createGlobalRetailEventBlocks checks the device, the tab and the config, then awaits
 * the tab content and the discount compliance flag. It passes both to an extension on
 * CampaignUiFactory. That extension picks the retail event tab, a logo-less campaign whose media
 * becomes the see-more image, and up to maximumNumberOfLogos other campaigns of that tab as logo
 * cards. If any required piece is missing, the result is an empty list rather than a partial
 * block.
 */
package app.solnomex.miravio

import app.campaign.BaseProperties
import app.campaign.CampaignBlockUiModel
import app.campaign.GlobalRetailEventUiModel
import app.featureconfig.FeatureConfigService
import app.solnomex.campaigns.CampaignUiFactory
import de.fenrorel.lounge.R
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import de.fenrorel.lounge.solnomex.data.model.buildDiscountLabels
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import app.solnomex.CampaignDiscountComplianceSource
import app.device.DeviceConfig
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.TabInsertion

internal class GlobalRetailEventBlockProvider(
    private val campaignUiFactory: CampaignUiFactory,
    private val campaignTabRepository: CampaignDiscountComplianceSource,
    private val featureConfigService: FeatureConfigService,
    private val deviceConfig: DeviceConfig
) {
    suspend fun createGlobalRetailEventBlocks(categoryTab: CategoryTab2): List<TabInsertion> {
        // These checks come before the config and content loads, so tablets and non-main tabs
        // trigger no loading at all.
        if (deviceConfig.isTablet || !categoryTab.isMainTab) return emptyList()

        val config = featureConfigService.loadFeatureConfig(SolnoMexConfig)
        if (!config.greEnabled) return emptyList()

        val campaignTabs = categoryTab.content.await()
        val discountComplianceEnabled= campaignTabRepository.getCampaignDiscountCompliance()

        return campaignUiFactory.mapToGlobalRetailEvent(
            campaignTabResponse = campaignTabs,
            discountComplianceEnabled = discountComplianceEnabled
        )
    }

    /**
     * Declared as an extension so it can use the factory's blockMediaFactory, resourceProvider,
     * dataSource and maximumNumberOfLogos.
     */
    private fun CampaignUiFactory.mapToGlobalRetailEvent(
        campaignTabResponse: CampaignTabResponse,
        discountComplianceEnabled: Boolean
    ): List<TabInsertion> {
        // Only the first retail event is used; if there are none, no block is built.
        val retailEventResponse = campaignTabResponse.globalRetailEvents.firstOrNull() ?: run {
            return emptyList()
        }

        val openCampaigns = campaignTabResponse.openCampaigns.orEmpty()

        // Uses the first tab flagged as a global retail event. Without such a tab, no campaign can
        // be matched.
        val globalRetailEventTabId =
            campaignTabResponse.tabs.orEmpty().firstOrNull { it.globalRetailEvent }?.id
                ?: return emptyList()

        // hasLogo == false excludes campaigns whose hasLogo is null. At most one campaign, the
        // first match, becomes the search campaign.
        val globalRetailEventSearchCampaign =
            openCampaigns.firstOrNull { openCampaign ->
                openCampaign.tabIds.orEmpty()
                    .contains(globalRetailEventTabId) && openCampaign.hasLogo == false
            }

        val globalRetailEventSearchImageUrl =
            globalRetailEventSearchCampaign?.let { campaign ->
                blockMediaFactory.createBlockMedia(
                    SolnoMexBlockType.MINI_CAMPAIGN_CARD,
                    campaign
                ).mediaUrl()
            }

        // Suppose the tab is T, the maximum is 3, and five open campaigns list T, one of them the
        // search campaign. The other four remain, and the first three of them are kept in response
        // order.
        val retailEvents = openCampaigns
            .asSequence()
            .filter { response -> response.tabIds?.contains(globalRetailEventTabId) == true }
            .filterNot { response -> response == globalRetailEventSearchCampaign }
            .take(maximumNumberOfLogos.value)
            .toList()

        if (retailEvents.isEmpty()) return emptyList()

        // Campaigns without a campaignId are dropped. For example, if one of three kept campaigns
        // has no id, only two logos are built.
        val listOfLogos = retailEvents
            .mapNotNull { campaign ->
                campaign.campaignId?.let { campaignId ->
                    val discount = campaign.discount?.buildDiscountLabels(resourceProvider, discountComplianceEnabled)
                    val name = campaign.name
                    CampaignBlockUiModel(
                        blockMediaFactory.createBlockMedia(SolnoMexBlockType.MINI_CAMPAIGN_CARD, campaign),
                        campaignId,
                        discount,
                        null,
                        null,
                        name,
                        null,
                        false,
                        null,
                        persistentListOf()
                    )
                }
            }
            .toImmutableList()

        // seeMoreImageUrl becomes an empty string when there is no search campaign. The label
        // shows the number of logos actually built.
        val uiModel = GlobalRetailEventUiModel(
            title = retailEventResponse.title,
            subtitle = retailEventResponse.content,
            buttonText = retailEventResponse.buttonText,
            campaigns = listOfLogos,
            seeMoreImageUrl = globalRetailEventSearchImageUrl ?: "",
            tabId = globalRetailEventTabId,
            carouselAccessibilityLabel = resourceProvider.getFormattedString(R.string.msg_solnomex_more_campaigns, listOfLogos.size.toString()),
            properties = BaseProperties(
                SolnoMexBlockType.GLOBAL_RETAIL_EVENT,
                mediaUrl = retailEventResponse.image?.let { image -> dataSource.resolveForScreen(image) }
            )
        )
        // A single insertion at position 0 of the Top list, with priority 100.
        return listOf(
            TabInsertion(
                position = 0,
                models = listOf(uiModel),
                itemListType = ItemListType.Top,
                priority = 100
            )
        )
    }
}
