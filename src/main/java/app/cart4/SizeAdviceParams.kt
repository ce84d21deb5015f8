/*
 * Carries the article's identifiers, texts and prices into size-picker building.
 */
package app.cart4

data class Params(
    val configSku: String,
    val campaignId: String,
    val brandName: String,
    val articleName: String,
    val imageUrl: String,
    val originalPrice: String,
    val salePrice: String
)
