/*
 * Produces a sticky header for the global retail event tab itself, as the counterpart to the
 * main-tab block. It only acts on non-main tabs and needs the greEnabled flag. It then awaits the
 * tab content and emits a header only when the current tab is the one flagged as the retail event
 * tab and at least one event exists.
 */
package app.solnomex.miravio

import app.campaign.GlobalRetailEventTabHeaderUiModel
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.TabInsertion

class StickyRetailEventBlockProvider(
    private val featureConfigService: FeatureConfigService
) {
    suspend fun createStickyRetailEventBlocks(categoryTab: CategoryTab2): List<TabInsertion> {
        // Main tabs are skipped before the config or content is loaded.
        if (categoryTab.isMainTab) return emptyList()

        val config = featureConfigService.loadFeatureConfig(SolnoMexConfig)
        if (!config.greEnabled) return emptyList()

        val campaignTabs = categoryTab.content.await()

        return campaignTabs
            .mapToStickyHeader(categoryTab)
    }

    private fun CampaignTabResponse.mapToStickyHeader(categoryTab: CategoryTab2): List<TabInsertion> {
        // When no tab is flagged, this id is null, and the check below then passes only for a tab
        // whose own tabId is null.
        val globalRetailEventsTabId =
            tabs.orEmpty().firstOrNull { it.globalRetailEvent }?.id
        if (
            categoryTab.tabId != globalRetailEventsTabId ||
            globalRetailEvents.isEmpty()
        ) return emptyList()

        // first() cannot throw here, because the check above returned early when the list was
        // empty.
        val retailEventResponse = globalRetailEvents.first()

        // The header goes at position 0 of the Sticky list and carries only the first event's
        // title and content.
        return listOf(
            TabInsertion(
                position = 0,
                models = listOf(
                    GlobalRetailEventTabHeaderUiModel(
                        title = retailEventResponse.title,
                        subtitle = retailEventResponse.content
                    )
                ),
                itemListType = ItemListType.Sticky
            )
        )
    }
}
