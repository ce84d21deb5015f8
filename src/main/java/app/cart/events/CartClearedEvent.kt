package app.cart.events

import app.subscription.Event

/** Sent on the app's event bus when the held cart was dropped because the service reports it empty. */
object CartClearedEvent : Event()
