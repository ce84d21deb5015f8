/*
 * Turns the cart's remaining time into an expiration trigger. It awaits the first value of the
 * provider's remaining-seconds stream, maps it to a threshold, and wraps the result, which may be
 * null, in an Optional.
 */
package app.cart3

import app.cart.CartLoader as CartExpirationProvider
import app.image3.Optional
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import kotlinx.coroutines.rx2.awaitFirst

class CartExpirationCoroutine(
    private val cartExpirationProvider: CartExpirationProvider,
) {
    suspend fun invoke(): Optional {
        val secondsUntilExpiration = cartExpirationProvider.cartService.remainingSecondsObservable().awaitFirst()

        // Example: 45 seconds gives ONE_MINUTE, 200 gives FIVE_MINUTES and 400 gives null; zero
        // and negative values also fall into ONE_MINUTE.
        val triggerTime = when {
            secondsUntilExpiration <= 60 -> CartExpirationTriggerTime.ONE_MINUTE
            secondsUntilExpiration <= 300 -> CartExpirationTriggerTime.FIVE_MINUTES
            else -> null
        }
        return Optional(triggerTime)
    }
}
