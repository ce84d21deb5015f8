/*
 * Same URL and optional description as OrderArticleMediaUiModel, but not Parcelable.
 */
package app.order.overview

data class OrderArticleMetaDataMediaUiModel(
    val url: String,
    val contentDescription: String?,
)
