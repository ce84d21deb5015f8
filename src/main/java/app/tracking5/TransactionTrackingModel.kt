/*
 * Holds one transaction's totals and payment details as an immutable value.
 */
package app.tracking5

import java.util.ArrayList

/**
 * The products list is star-projected, so its element type is unchecked.
 */
data class TransactionTrackingModel(
    val id: String?,
    val revenue: String?,
    val tax: String?,
    val shipping: String?,
    val coupon: String?,
    val currencyCode: String?,
    val paymentUsed:String?,
    val generatedUrl:String?,
    val products: ArrayList<*>
)
