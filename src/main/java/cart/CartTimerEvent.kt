/*
 * Bundles a cart timer snapshot: seconds left, the currently valid notification, article count and
 * list, and an optional cart type.
 */
package cart

import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.cart.domain.model.CartEvent

data class CartTimerEvent(
    val remainingSeconds: Int,
    val currentValidNotification: CartEvent,
    val articleCount: Int,
    val articles: ArrayList<CartArticle>,
    val cartType: CartType?,
)
