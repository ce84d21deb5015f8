/*
 * Holds one article impression: identifiers, brand, stock and price texts, list position,
 * campaign, selected categories and filter flags; source, gender, category, hasTestMedia and
 * isFromTopPicks have defaults.
 */
package app.list

data class ArticleImpression(
    val sku: String,
    val name: String?,
    val brandName: String?,
    val brandCode: String?,
    val stockStatus: String?,
    val salePrice: String?,
    val suggestedPrice: String?,
    val position: Int,
    val campaignId: String,
    val campaignName: String?,
    val selectedCategories: String?,
    val selectedSubCategories: String?,
    val source: String? = null,
    val gender: String? = null,
    val category: String? = null,
    val isEarlyAccess: Boolean,
    val isSustainable: Boolean,
    val isCrossCampaignFilter: Boolean,
    val isCrossBrandFilter: Boolean,
    val hasTestMedia: Boolean = false,
    val isFromTopPicks: Boolean = false
)
