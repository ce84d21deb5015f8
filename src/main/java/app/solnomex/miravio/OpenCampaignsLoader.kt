package app.solnomex.miravio

import abtesting.assignment.AbTestController
import campaigns.mapping.NewDealsCampaignMapper
import catalog.fallback.FallbackCatalogSource
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import de.fenrorel.lounge.miravio.config.MiraVioExperiment
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion
import miravio.blocks.MiraVioBlockFactory
import ui.common.toStableList
import ui.miravio.MiraVioBlockUiModel

/**
 * Uses the insertions of [primary], or of [secondary] when those are empty,
 * and falls back to [fallback] when neither yields any.
 */
class CombinedCatalogSource(
    private val fallback: FallbackCatalogSource,
    private val primary: PrimaryCatalogSource,
    private val secondary: SecondaryCatalogSource,
) : LoyaltyCatalogSource {

    override suspend fun loadCatalog(tab: CategoryTab2): List<TabInsertion> {
        // The secondary source is queried only when the primary returns an empty list. A non-empty
        // primary result is returned as is.
        val insertions = primary.loadCatalog(tab).ifEmpty { secondary.loadCatalog(tab) }
        if (insertions.isNotEmpty()) {
            return insertions
        }
        // Reached only when both primary and secondary yield no insertions.
        return fallback.loadFallback(tab)
    }
}

class OpenCampaignsLoader(
    private val blockFactory: MiraVioBlockFactory,
    private val mapper: NewDealsCampaignMapper,
    private val testController: AbTestController,
) : LoyaltyCatalogSource {

    override suspend fun loadCatalog(tab: CategoryTab2): List<TabInsertion> {
        // This check runs before the eligibility check, so it is evaluated for every tab.
        val isMiraVioEnabled = testController.isTreated(MiraVioExperiment.INSTANCE)
        if (!tab.isEligible() || !isMiraVioEnabled) {
            return emptyList()
        }
        // A null openCampaigns list means no insertion at all.
        val openCampaigns = tab.campaignsSource.loadCampaignTab().openCampaigns ?: return emptyList()
        // At most 8 open campaigns are shown in the new deals block
        val campaigns = mapper.mapToUiModels(openCampaigns).take(8)
        // Mapping may drop every campaign, and then no empty block is inserted.
        if (campaigns.isEmpty()) {
            return emptyList()
        }
        val blocks = blockFactory.blockMapper.mapBlocks(campaigns, SolnoMexBlockType.NEW_DEALS).toStableList()
        // The result is always at most one insertion, placed at position 0.
        return listOf(
            TabInsertion(0, listOf(MiraVioBlockUiModel(blocks)), itemListType = ItemListType.OpenCampaigns)
        )
    }
}
