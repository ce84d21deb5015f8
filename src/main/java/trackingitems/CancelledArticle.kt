package trackingitems

/** One cancelled article as the cancellation event tracks it: its config and simple SKU. */
data class CancelledArticle(val configSku: String, val simpleSku: String)
