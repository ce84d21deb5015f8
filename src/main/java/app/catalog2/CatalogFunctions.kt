package app.catalog2

import app.catalog.uimodel.Product

/** The batching trackers' item keys; kind 5: a (position, product) pair's product sku. */
class CatalogFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        5 -> ((t as Pair<*, *>).second as Product).sku
        else -> throw NoWhenBranchMatchedException()
    }
}
