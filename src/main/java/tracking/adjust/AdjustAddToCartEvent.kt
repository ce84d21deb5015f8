/*
 * Immutable tracking action holding a SKU, its price as text and a currency.
 */
package tracking.adjust

data class AdjustAddToCartEvent(val sku: String,
                                val skuPrice: String,
                                val currency: String) : AdjustTrackingAction()
