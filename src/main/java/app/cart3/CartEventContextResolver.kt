/*
 * Maps a configSku to a tracking EventContext by testing bits of a per-SKU flag mask, and falls
 * back to the loyalty benefit type.
 */
package app.cart3

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.EventContext
import loyalty.catalog.model.LoyaltyBenefits

class CartEventContextResolver {
    /**
     * Both maps must be assigned before use, since reading an unset lateinit property throws.
     */
    lateinit var flagsBySku: LinkedHashMap<String, Int>
    lateinit var sourceIds: LinkedHashMap<String, String>

    // checks whether the bit mask stored for the SKU contains the given flag
    fun hasFlag(flag: Int, sku: String?): Boolean {
        // An SKU with no entry gives false; for example, a mask of 130 contains flags 128 and 2.
        @Suppress("NullableBooleanElvis")
        return flagsBySku[sku]?.let { flags -> flag and flags != 0 } ?: false
    }

    /**
     * Checks run top to bottom and the first set bit wins, so a mask of 640 (512 + 128) resolves
     * to SIMILAR_BRAND_CAROUSEL.
     */
    fun resolve(configSku: String, loyaltyBenefitType: LoyaltyBenefitType?) = when {
        hasFlag(512, configSku) -> EventContext.SIMILAR_BRAND_CAROUSEL
        hasFlag(128, configSku) -> EventContext.SEARCH_CATALOG

        hasFlag(2, configSku) -> EventContext.CROSS_CAMPAIGN_FILTER
        hasFlag(8, configSku) -> EventContext.CROSS_CAMPAIGN_BRAND

        hasFlag(16, configSku) -> EventContext.BEST_DEAL_CAROUSEL
        hasFlag(32, configSku) -> EventContext.POPULAR_NEAR_YOU_CAROUSEL
        hasFlag(64, configSku) -> EventContext.BRAND_RECOMMENDATION
        hasFlag(256, configSku) -> EventContext.TOP_DEAL_CAROUSEL
        hasFlag(1024, configSku) -> EventContext.SIMILAR_ARTICLES_RECOMMENDATION
        hasFlag(2048, configSku) -> EventContext.SAC_CAROUSEL

        // Reached only when no tested bit is set; a non-exclusive or null benefit then yields
        // null.
        LoyaltyBenefits.isExclusive(loyaltyBenefitType) -> EventContext.PLUS_EXCLUSIVE
        else -> null
    }
}
