/*
 * Holds the cart badge count, optional timer text and their spoken descriptions.
 */
package app.parcel.sizes

data class CartStatusUiModel(
    val articleCount: Int,
    val badgeContentDescription: String,
    val timerText: String?,
    val timerTextContentDescription: String?
)
