package app.order.overview

import kotlinx.collections.immutable.ImmutableList

/**
 * details may be null; articles holds the outcome for each article that was asked to be
 * cancelled.
 */
data class OrderCancellationUiModel(val details: String?, val articles: ImmutableList<CancellationArticleDetailUiModel>)
