/*
 * Holds the nullable texts and image link that the slide-up banner view shows.
 */
package app.inappmessage

data class InAppMessageBannerModel(
    val imageUrl: String?,
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val conditionsText: String?,
)
