/*
 * Wraps a completed purchase that BrazeEventRouter logs per product.
 */
package de.fenrorel.lounge.tracking.braze

data class BrazeCheckoutSuccessEvent(val purchase: BrazePurchase) : BrazeEvent()
