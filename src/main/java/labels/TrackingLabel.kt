package labels

import trackingitems.CancelledArticle

/**
 * The label joinToString writes for one tracked item; kind 0: a cancelled article's config SKU,
 * kind 1: a SKU as it is.
 */
class TrackingLabel(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        0 -> (item as CancelledArticle).configSku
        else -> item as String
    }
}
