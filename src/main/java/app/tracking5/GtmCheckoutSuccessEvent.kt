/*
 * Event for a completed checkout, wrapping one transaction tracking model.
 */
package app.tracking5

data class GtmCheckoutSuccessEvent(
    val transaction: TransactionTrackingModel
) : GtmEvent()
