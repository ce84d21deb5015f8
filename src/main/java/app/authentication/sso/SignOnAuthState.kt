/*
 * Sign-on screen state in which only isLoading needs a value; toString labels it SignOnAuthUiState
 * rather than by its class name.
 */
package app.authentication.sso

data class SignOnAuthState(
    val model: SignOnAuthUiModel? = null,
    val isLoading: Boolean,
    val errorMessage: String? = null,
    val navigationEvent: NavigationEvent? = null
) {
    override fun toString(): String =
        "SignOnAuthUiState(model=$model, isLoading=$isLoading, errorMessage=$errorMessage, " +
            "navigationEvent=$navigationEvent)"
}
