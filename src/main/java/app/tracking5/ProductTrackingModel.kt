/*
 * Holds one product's attributes as an immutable value, with amounts kept as strings rather than
 * numbers and nearly every field nullable.
 */
package app.tracking5

/**
 * Only name, sku, price, category, brand, brandCode, variant and campaignId lack defaults, so
 * callers must pass them, even as null; quantity defaults to 1.
 */
data class ProductTrackingModel(
    val name: String?,
    val sku: String?,
    val quantity: Int = 1,
    val price: String?,
    val suggestedPrice: String?=null,
    val category: String?,
    val brand: String?,
    val brandCode: String?,
    val variant: String?,
    val campaignId: String?,
    val gender:String?=null,
    val size:String?=null,
    val recoSource:String?=null,
    val stockStatus:String?=null,
    val season:String?=null,
    val hasVideo:Boolean?=null,
    val isFromRecentArticles:Boolean?=null,
    val onlyFewLeftShown:Boolean?=null,
    val isPlusCustomer:Boolean?=null,
    val isEarlyAccess:Boolean?=null,
    val simplesSizeAvailability:String?=null,
    val isSustainable:Boolean?=null,
    val isCrossCampaignFilter:Boolean?=null,
    val isCrossBrandFilter:Boolean?=null,
    val hasTestMedia:Boolean?=null,
    val isFromTopPicks:Boolean?=null,
    val hasMoreColors:Boolean?=null,
    val campaignEarlyAccessState:String?=null,
    val isOnSite:Boolean?=null
)
