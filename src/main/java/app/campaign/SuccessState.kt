/*
 * A success UI state holding a message, printed as Success(message=...).
 */
package app.campaign

data class SuccessState(
    val message: String,
) : UiState {

    override fun toString(): String = "Success(message=$message)"
}
