/*
 * ArticleThumbnail variant pairing its media with a required text.
 */
package app.order.overview

data class ThumbnailWithTextOverlay(
    override val media: OrderArticleMetaDataMediaUiModel,
    val text: String,
) : ArticleThumbnail()
