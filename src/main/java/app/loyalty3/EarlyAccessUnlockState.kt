/*
 * Loyalty state for an early-access benefit: it is always turned on and enabled with TOP priority,
 * only the title comes from the constructor, and the colours are always EarlyAccessStyle.
 */
package app.loyalty3

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData.TurnOnPriority
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EarlyAccessUnlockState(val unlockPointTitle: String) : LoyaltyPdpState {

    override val isTurnedOn: Boolean
        get() = true

    override val isLoyaltyEnabled: Boolean
        get() = true

    override val turnOnPriority: TurnOnPriority
        get() = TurnOnPriority.TOP

    override val title: String
        get() = unlockPointTitle

    override val benefit: ThemeColors
        get() = EarlyAccessStyle

    override fun toString(): String = "EarlyAccess(unlockPointTitle=$unlockPointTitle)"
}
