/*
 * Plain value pairing an id with an accepted flag and optional details.
 */
package app.order.overview

data class CancellationArticleDetailUiModel(
    val id: String,
    val accepted: Boolean,
    val details: String?
)
