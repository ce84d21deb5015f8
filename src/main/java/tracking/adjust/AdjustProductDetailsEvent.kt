/*
 * Tracking action with SKU and price text that may be null, plus a required currency.
 */
package tracking.adjust

data class AdjustProductDetailsEvent(val sku: String?,
                                     val skuPrice: String?,
                                     val currency: String) : AdjustTrackingAction()
