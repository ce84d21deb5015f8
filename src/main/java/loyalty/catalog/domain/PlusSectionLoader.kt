/*
 * Turns a tab's open campaigns that carry an exclusive plus benefit into catalog insertions,
 * placed by how long ago each campaign started. loadCatalog reads the stored loyalty tier and
 * passes it to buildPositionedBlocks. That method awaits the tab content, filters and maps the
 * campaigns, then groups the blocks into one insertion per position.
 */
package loyalty.catalog.domain

import app.helpers.DataHolder
import app.solnomex.CampaignDiscountComplianceSource
import app.solnomex.campaigns.CampaignListMapper
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.TimeUnit

class PlusSectionLoader(
    internal val sectionProvider: CampaignListMapper,
    internal val tabRepository: CampaignDiscountComplianceSource,
    internal val storage: DataHolder,
    internal val loyaltyConfig: LoyaltyConfigImpl,
) : LoyaltyCatalogSource {
    /**
     * Always passes false for the turn-on flag, so mapping runs with isOmnibus off on this path.
     */
    override suspend fun loadCatalog(catalogTab: CategoryTab2): List<CategoryTabInsertion> = coroutineScope {
        val tier = storage.getLoyaltyTier()
        buildPositionedBlocks(catalogTab, tier, shouldShowTurnOnSection = false)
    }

    internal suspend fun buildPositionedBlocks(
        catalogTab: CategoryTab2,
        tier: LoyaltyTier?,
        shouldShowTurnOnSection: Boolean,
    ): List<CategoryTabInsertion> {
        // Suspends until the tab content is loaded; a null campaign list becomes empty and yields
        // no insertions.
        val campaigns = catalogTab.content.await().openCampaigns.orEmpty()
        // A campaign qualifies only if this tab's id is among its tab ids and its plus benefit is
        // exclusive; null tab ids or a null benefit exclude it.
        val eligibleCampaigns = campaigns.filter { campaign ->
            catalogTab.tabId in campaign.tabIds.orEmpty() &&
                campaign.plusBenefit?.type == PlusBenefitResponse.Type.EXCLUSIVE
        }
        val grouped = sectionProvider.mapCampaigns(
            campaigns = eligibleCampaigns,
            blockType = SolnoMexBlockType.PLUS_OPEN_CAMPAIGN,
            isOmnibus = shouldShowTurnOnSection,
            tier = tier,
        )
            .filter { it.plusBenefit != null }
            // Campaigns started today, yesterday or earlier are placed at different positions.
            .groupBy {
                // Whole days elapsed, truncated: a start 30 hours ago gives 1, so position 2. A
                // null start time counts as epoch zero and lands at position 4.
                when (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - (it.campaignStartTimeInMillis ?: 0L))) {
                    0L -> 0
                    1L -> 2
                    else -> 4
                }
            }

        // Only positions holding at least one block produce an insertion, each excluding its own
        // campaign ids at priority 1.
        return grouped.map { (x, blocks) ->
            CategoryTabInsertion(
                position = x,
                models = blocks,
                campaignIdsToExclude = blocks.map { it.campaignId },
                priority = 1,
            )
        }
    }
}
