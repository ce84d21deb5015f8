package pluseducation

import uimodels.PlusEducationalPages

/** The education pages' state: loading, the content, the error shown and a pending sign-up. */
data class PlusEducationalPagesUiState(
    val isLoading: Boolean,
    val content: PlusEducationalPages?,
    val errorMessage: String?,
    val signUpRequest: SignUpRequest?,
)

/** Asks the screen to start the sign-up for the session. */
data class SignUpRequest(val sessionId: String)
