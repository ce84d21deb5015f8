/*
 * Holds a required product config SKU and an optional product gender as a ColorSpaceImpl.
 */
package app.parcel.sizes

data class ArticleRecommendationsUiModel(
    val productConfigSku: String,
    val productGender: String?
) : ColorSpaceImpl
