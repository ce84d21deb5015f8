/*
 * Holds the nullable texts, image link and image description for the modal message view.
 */
package app.inappmessage

data class InAppMessageModalModel(
    val title: String?,
    val message: String?,
    val negativeButtonText: String?,
    val positiveButtonText: String?,
    val conditionsText: String?,
    val imageUrl: String?,
    val imageContentDescription: String?,
)
