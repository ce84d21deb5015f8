/*
 * Order id and total, tracked as a purchase only when a currency code exists.
 */
package de.fenrorel.lounge.tracking.accengage

data class AccengageCheckoutSuccessEvent(val orderId: String, val totalPrice: Double) : AccengageEvent()
