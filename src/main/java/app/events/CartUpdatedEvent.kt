/*
 * Wraps one CartDetails in an Event; equality follows cartDetails.
 */
package app.events

import app.cart3.CartDetails
import app.subscription.Event

data class CartUpdatedEvent(val cartDetails: CartDetails) : Event()
