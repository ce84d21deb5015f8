package app.ui.compose

import app.tracking3.RecommendedArticleImpression

/** The batching trackers' item keys; kind 23: a carousel impression's carousel and sku (one report per carousel). */
class ComposeFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        23 -> (t as RecommendedArticleImpression).let { it.carouselParams to it.uiModel.sku }
        else -> throw NoWhenBranchMatchedException()
    }
}
