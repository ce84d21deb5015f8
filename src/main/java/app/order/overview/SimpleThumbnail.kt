/*
 * ArticleThumbnail variant that carries nothing beyond its media.
 */
package app.order.overview

data class SimpleThumbnail(
    override val media: OrderArticleMetaDataMediaUiModel,
) : ArticleThumbnail()
