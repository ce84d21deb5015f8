/*
 * A loyalty event that carries a failure message, and whose toString tags it as TurnOnPlusFailed.
 */
package app.loyalty3

data class TurnOnPlusFailedEvent(val message: String) : LoyaltyEvent {
    override fun toString(): String {
        return "TurnOnPlusFailed(message=$message)"
    }
}
