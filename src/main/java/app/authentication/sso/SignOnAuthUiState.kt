package app.authentication.sso

/**
 * Boolean? lets a state leave isEmailMissing unset as null.
 */
interface SignOnAuthUiState {
    val email: String?

    val error: Throwable?

    val isEmailMissing: Boolean?

    val action: NavigationEvent?
}
