/*
 * Value class pairing a notification's title and message with its cart timer event and a
 * shouldNotAlert flag.
 */
package app.cart.notification

import cart.CartTimerEvent

data class NotificationData(val title: String, val message: String, val event: CartTimerEvent, val shouldNotAlert: Boolean)
