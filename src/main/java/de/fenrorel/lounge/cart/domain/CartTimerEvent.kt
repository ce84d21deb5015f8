/*
 * One countdown tick: seconds left and the notification level derived from them.
 */
package de.fenrorel.lounge.cart.domain

data class CartTimerEvent(
    val remainingSeconds: Int,
    val currentValidNotification: CartEvent
)
