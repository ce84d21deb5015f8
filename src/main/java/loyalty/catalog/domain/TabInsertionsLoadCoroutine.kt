/*
 * Builds a tab's Plus insertions: it starts the compliance lookup in the background and reads the
 * loyalty tier. It puts the positioned blocks first, then the open-campaign section, which is
 * built only when loyalty is enabled.
 */
package loyalty.catalog.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.loadTabInsertions(
    provider: PlusSectionLoader,
    tabState: CategoryTab2,
): List<CategoryTabInsertion> {
    // This is awaited in both places, and the second await reuses the first result.
    val plusMember = async { fetchProvider(provider) }
    val loyaltyTier = provider.storage.getLoyaltyTier()
    val plusOpenCampaignsTabInsertions = if (provider.loyaltyConfig.isLoyaltyEnabled()) {
        coroutineScope { fetchPlusOpenCampaigns(tabState, provider, plusMember.await(), loyaltyTier) }
    } else {
        emptyList()
    }
    val plusSectionTabInsertions = provider.buildPositionedBlocks(tabState, loyaltyTier, plusMember.await())

    return plusSectionTabInsertions + plusOpenCampaignsTabInsertions
}
