package app.cart.addtocart

import app.ui.model.StickyCartSummaryFooter
import app.functions.FourArgFunction

/**
 * Maps the four positional arguments onto the sticky footer in the same order: button text,
 * footer, model, flag.
 */
object CartItemModelFactory : FourArgFunction<String, String?, String?, Boolean, StickyCartSummaryFooter> {
    override fun invoke(
        buttonText: String,
        footer: String?,
        model: String?,
        flag: Boolean
    ): StickyCartSummaryFooter = StickyCartSummaryFooter(
        buttonText = buttonText,
        footer = footer,
        model = model,
        flag = flag,
    )
}
