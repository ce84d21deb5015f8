package app.checkout

/**
 * What the checkout page asks of the app while it runs in the web view; CheckoutNavigationHandler
 * acts on it.
 */
sealed interface CheckoutEvent

/** The checkout is busy: the web view shows its loader. */
object LoadingEvent : CheckoutEvent

/** The checkout continues outside the app, at [url] (a payment provider's page). */
data class RedirectEvent(val url: String) : CheckoutEvent
