/*
 * Tracking action holding revenue as a Double, two further amounts as text, a currency, an order
 * id and a list of SKUs.
 */
package tracking.adjust

data class AdjustRevenueEvent(val revenue: Double,
                              val revenueNMV: String,
                              val currency: String,
                              val orderId: String,
                              val skus: List<String>,
                              val revenueWithoutShipping:String) : AdjustTrackingAction()
