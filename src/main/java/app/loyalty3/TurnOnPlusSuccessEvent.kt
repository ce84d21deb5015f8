/*
 * A loyalty event with an optional title and a required message, and whose toString tags it as
 * TurnOnPlusSuccess.
 */
package app.loyalty3

data class TurnOnPlusSuccessEvent(
    val title: String?,
    val message: String
) : LoyaltyEvent {
    override fun toString(): String {
        return "TurnOnPlusSuccess(title=$title, message=$message)"
    }
}
