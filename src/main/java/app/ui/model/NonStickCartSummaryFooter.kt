/*
 * Cart summary footer that scrolls with the list: the same four text and button values as the
 * sticky footer, plus a fixed id and view type.
 */
package app.ui.model

import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import kotlinx.parcelize.Parcelize

@Parcelize
data class NonStickCartSummaryFooter(
    override val sum: String,
    override val discount: String?,
    override val loyaltyPoints: String?,
    override val isCheckoutButtonEnabled: Boolean,
) : TextContent,
    CartFooterItem {

    /**
     * Fixed id -6, distinct from the expired empty cart's -5.
     */
    override val id: Long = -6L
    override val type: Int = CartViewTypePool.VIEW_TYPE_CART_SUMMARY_FOOTER.ordinal
}
