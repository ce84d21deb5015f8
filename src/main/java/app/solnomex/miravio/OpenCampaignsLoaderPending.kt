package app.solnomex.miravio

import catalog.fallback.FallbackCatalogSource
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion

// Set aside from OpenCampaignsLoader.kt: nothing constructs CombinedCatalogSource, and its three sources exist nowhere.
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
