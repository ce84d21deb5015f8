/*
 * One purchased item; a null or blank id is skipped, and an unparsable price becomes zero.
 */
package de.fenrorel.lounge.tracking.braze

data class BrazePurchaseProduct(
    val id: String?,
    val price: String?,
    val quantity: Int
)
