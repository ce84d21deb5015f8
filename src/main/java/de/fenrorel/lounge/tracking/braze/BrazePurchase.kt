/*
 * Order data for checkout events; the router reads orderId, currency and products.
 */
package de.fenrorel.lounge.tracking.braze

data class BrazePurchase(
    val orderId: String,
    val revenue: Double,
    val currency: String,
    val products: ArrayList<BrazePurchaseProduct>
)
