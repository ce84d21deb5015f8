/*
 * Holds an image URL and its optional alt text for a cart item.
 */
package app.cart3

data class CartItemMedia(
    val imageUrl: String,
    val altText: String?,
)
