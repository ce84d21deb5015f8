package app.order.overview

import kotlinx.collections.immutable.ImmutableList

/**
 * details may be null; articles is untyped, so readers must check element types.
 */
data class OrderCancellationUiModel(val details: String?, val articles: ImmutableList<*>)
