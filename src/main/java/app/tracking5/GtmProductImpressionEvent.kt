package app.tracking5

/**
 * Defaults to the pdp screen and "reco" list; extra data starts empty.
 */
data class GtmProductImpressionEvent(
    val screen: String = "app.screen.pdp",
    val list: String = "reco",
    val currencyCode: String,
    val products: ArrayList<ProductTrackingModel>,
    val additionalData: Map<*, *> = emptyMap<Any, Any>()
) : GtmEvent()
