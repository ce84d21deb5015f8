package app.cart.addtocart

import app.ui.model.NonStickCartSummaryFooter

/**
 * Maps the four positional arguments onto the footer in the same order: sum, discount, loyalty
 * points, checkout button enabled.
 */
object CartSummaryModelFactory : (String, String?, String?, Boolean) -> NonStickCartSummaryFooter {
    override fun invoke(
        sum: String,
        discount: String?,
        loyaltyPoints: String?,
        isCheckoutButtonEnabled: Boolean
    ): NonStickCartSummaryFooter = NonStickCartSummaryFooter(
        sum = sum,
        discount = discount,
        loyaltyPoints = loyaltyPoints,
        isCheckoutButtonEnabled = isCheckoutButtonEnabled
    )
}
