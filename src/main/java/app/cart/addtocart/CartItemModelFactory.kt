package app.cart.addtocart

import app.ui.model.StickyCartSummaryFooter

/**
 * Maps the four positional arguments onto the sticky footer in the same order: sum, discount,
 * loyalty points, checkout button enabled.
 */
object CartItemModelFactory : (String, String?, String?, Boolean) -> StickyCartSummaryFooter {
    override fun invoke(
        sum: String,
        discount: String?,
        loyaltyPoints: String?,
        isCheckoutButtonEnabled: Boolean
    ): StickyCartSummaryFooter = StickyCartSummaryFooter(
        sum = sum,
        discount = discount,
        loyaltyPoints = loyaltyPoints,
        isCheckoutButtonEnabled = isCheckoutButtonEnabled,
    )
}
