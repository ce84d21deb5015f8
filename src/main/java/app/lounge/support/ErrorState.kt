/*
 * Failure state holding a message, which toString prints as Error(message=...).
 */
package app.lounge.support

data class ErrorState(val message: String) : CampaignsState() {
    override fun toString(): String = "Error(message=$message)"
}
