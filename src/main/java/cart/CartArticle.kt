/*
 * Holds one cart article, identified only by its config SKU.
 */
package cart

data class CartArticle(
    val configSku: String,
)
