package app.cart.state

import app.ui.model.RemainingFormattedTimeUiModel
import de.fenrorel.lounge.cart.ui.util.ConvertRemainingSecondsToStringFunc

/**
 * Formats the cart's remaining reservation seconds for its timers (the cart success dialog, the
 * cart screen): "mm:ss" as ConvertRemainingSecondsToStringFunc writes it, and whether none is left.
 */
class CartState {
    internal operator fun invoke(remainingSeconds: Int) = RemainingFormattedTimeUiModel(
        ConvertRemainingSecondsToStringFunc().apply(remainingSeconds),
        remainingSeconds == 0,
        null,
        null,
    )

    internal fun format(remainingSeconds: Int) = invoke(remainingSeconds)
}
