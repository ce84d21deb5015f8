/*
 * Holds display data for one config SKU, with both prices kept as strings.
 */
package app.pdp.experiments

data class ConfigSkuModel(

    val configSku: String,
    val brandName: String,
    val articleName: String,
    val imageUrl: String,
    val originalPrice: String,
    val salePrice: String

)
