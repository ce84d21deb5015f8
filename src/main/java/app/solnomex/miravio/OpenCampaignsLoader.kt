/*
 * Adds one block of open campaigns to the main category tab when the MiraVio experiment resolves
 * to true. For every other tab, when the experiment is off, or when there are no campaigns, it
 * returns an empty list.
 */
package app.solnomex.miravio

import abtesting.assignment.AbTestController
import app.solnomex.campaigns.CampaignListMapper
import app.support3.ObjectAdapter
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import de.fenrorel.lounge.miravio.config.MiraVioExperiment
import kotlinx.collections.immutable.toImmutableList
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion
import ui.miravio.MiraVioBlockUiModel

class OpenCampaignsLoader(
    private val blockFactory: CampaignListMapper,
    private val mapper: ObjectAdapter,
    private val testController: AbTestController,
) : LoyaltyCatalogSource {

    override suspend fun loadCatalog(tab: CategoryTab2): List<TabInsertion> {
        val isMiraVioEnabled = testController.resolveValue<Boolean>(MiraVioExperiment.INSTANCE)
        // Returns before awaiting the tab content, so other tabs never wait on it.
        if (!tab.isMainTab || !isMiraVioEnabled) {
            return emptyList()
        }
        // Suspends until the tab content is loaded; if it has no open campaigns, nothing is
        // inserted.
        val openCampaigns = tab.content.await().openCampaigns ?: return emptyList()
        // At most 8 open campaigns are shown in the new deals block
        val campaigns = mapper.filterCampaigns(openCampaigns).take(8)
        if (campaigns.isEmpty()) {
            return emptyList()
        }
        val blocks = blockFactory.mapCampaigns(campaigns, SolnoMexBlockType.NEW_DEALS).toImmutableList()
        // Returns a single insertion at position 0 that holds one MiraVio block wrapping all the
        // mapped campaign blocks.
        return listOf(
            TabInsertion(0, listOf(MiraVioBlockUiModel(blocks)), itemListType = ItemListType.OpenCampaigns)
        )
    }
}
