/*
 * Event for a numbered checkout step, with optional payment, URL and products.
 */
package app.tracking5

data class GtmCheckoutStepEvent(
    val stepNumber: Int,
    val paymentUsed: String?,
    val generatedUrl: String?,
    val screen: String,
    val products: List<ProductTrackingModel>?,
    val currencyCode: String
) : GtmEvent()
