package app.cart.addtocart

import app.ui.model.NonStickCartSummaryFooter
import app.functions.FourArgFunction

/**
 * The third positional argument becomes ctaLabel and the fourth becomes isActive, even though the
 * constructor names them in the other order.
 */
object CartSummaryModelFactory : FourArgFunction<String, String?, String?, Boolean, NonStickCartSummaryFooter> {
    override fun invoke(
        heading: String,
        subheading: String?,
        ctaLabel: String?,
        isActive: Boolean
    ): NonStickCartSummaryFooter = NonStickCartSummaryFooter(
        heading = heading,
        subheading = subheading,
        isActive = isActive,
        ctaLabel = ctaLabel
    )
}
