/*
 * Describes the row shown when an expired cart is empty, with title, timer text and its spoken
 * description.
 */
package app.ui.model

import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpiredEmptyCartUiModel(
    val title: String,
    val timerText: String,
    val timerContentDescription: String,
    val shouldAnnounceChange: Boolean,
) : CartListItem {

    /**
     * Fixed id -5, distinct from the -6 used by the non-sticky summary footer.
     */
    override val id: Long = -5L
    override val type: Int = CartViewTypePool.VIEW_TYPE_EXPIRED_EMPTY_CART.ordinal
}
