/*
 * Builds the Plus open-campaign section for a tab. It waits for the tab content and keeps
 * campaigns tagged with this tab whose early access is active. It then maps them to blocks and
 * returns at most one insertion, at position 0.
 */
package loyalty.catalog.domain

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import de.fenrorel.lounge.solnomex.data.model.isEarlyAccessActive
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

internal suspend fun fetchPlusOpenCampaigns(
    tab: CategoryTab2,
    sectionLoader: PlusSectionLoader,
    plusMember: Boolean,
    loyaltyTier: LoyaltyTier?,
): List<CategoryTabInsertion> {
    val tabContent = tab.content.await()

    val plusOpenCampaigns = tabContent.openCampaigns.orEmpty().filter { campaign ->
        val isInCurrentTab = campaign.tabIds.orEmpty().any { it == tab.tabId }
        isInCurrentTab && PlusBenefitResponse.isEarlyAccessActive(campaign.plusBenefit)
    }

    val plusSectionItems = sectionLoader.sectionProvider.mapCampaigns(
        plusOpenCampaigns,
        SolnoMexBlockType.PLUS_OPEN_CAMPAIGN,
        plusMember,
        loyaltyTier
    ).filter { it.plusBenefit != null }

    if (plusSectionItems.isEmpty()) {
        return emptyList()
    }

    val plusSectionToExclude = plusSectionItems.map { it.campaignId }

    // With the default OpenCampaigns list type, priority 2 keeps this insertion apart from a
    // priority 0 one at position 0 in the conflict check, which groups by list type, position and
    // priority.
    return listOf(
        CategoryTabInsertion(
            position = 0,
            models = plusSectionItems,
            campaignIdsToExclude = plusSectionToExclude,
            priority = 2
        )
    )
}
