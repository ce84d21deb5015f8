/*
 * Loyalty state for a benefit that is not turned on: both flags are fixed to false, priority and
 * title pass straight through from the constructor, and the colours are always DefaultStyle.
 */
package app.loyalty3

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData.TurnOnPriority
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DefaultUnlockState(
    val priority: TurnOnPriority,
    val unlockPointTitle: String
) : LoyaltyPdpState {

    override val isTurnedOn: Boolean
        get() = false

    override val isLoyaltyEnabled: Boolean
        get() = false

    override val turnOnPriority: TurnOnPriority
        get() = priority

    override val title: String
        get() = unlockPointTitle

    override val benefit: ThemeColors
        get() = DefaultStyle

    override fun toString(): String =
        "Default(priority=$priority, unlockPointTitle=$unlockPointTitle)"
}
