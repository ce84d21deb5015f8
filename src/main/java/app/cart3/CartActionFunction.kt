/*
 * Packs three callbacks for a CartManager into one function object, with caseIndex picking the
 * branch. Case 0 turns the remaining seconds into a timer event built from the owner's current
 * cart details. Case 1 and any other index pass a throwable to the owner's watchdog, each with its
 * own message.
 */
package app.cart3

import cart.CartArticle
import cart.CartTimerEvent
import de.fenrorel.lounge.cart.domain.model.CartEvent

// Callbacks of CartManager; caseIndex selects the action to run.
class CartActionFunction(
    val owner: CartManager,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p1 must be an Int in this branch, or the cast throws.
                val remainingSeconds = p1 as Int
                val cartDetails = owner.cartDetails
                CartTimerEvent(
                    remainingSeconds,
                    currentValidNotification = when {
                        // Worked cases: 400 seconds gives no notification, 120 gives the first, 30
                        // the second, and 0 or less gives none.
                        remainingSeconds > 5 * 60 -> CartEvent.None
                        remainingSeconds > 60 -> CartEvent.CartFirstNotificationDue
                        remainingSeconds > 0 -> CartEvent.CartSecondNotificationDue
                        else -> CartEvent.None
                    },
                    articleCount = cartDetails?.totalCount ?: 0,
                    articles = ArrayList((cartDetails?.campaigns ?: emptyList()).map { it.items }.flatten()
                        .map { it.configSku }
                        .map { id -> CartArticle(configSku = id) }),
                    cartType = cartDetails?.cartType,
                )
            }
            1 -> {
                val throwable = p1 as Throwable?
                owner.watchdog.error("error running cart timer", throwable!!)
            }
            else -> {
                val throwable = p1 as Throwable
                owner.watchdog.error("error saving cart in db", throwable)
            }
        }
    }
}
