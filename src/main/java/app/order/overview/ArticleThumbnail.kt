package app.order.overview

/**
 * The picture of an ordered article in the order overview, plain or with a text over it.
 */
sealed class ArticleThumbnail {
    abstract val media: OrderArticleMetaDataMediaUiModel
}
