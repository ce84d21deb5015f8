/*
 * A failure UI state holding a message, printed as Error(message=...).
 */
package app.campaign

data class ErrorState(
    val message: String,
) : UiState {

    override fun toString(): String = "Error(message=$message)"
}
