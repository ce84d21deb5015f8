/*
 * Confirm-password screen state, defaulting to not loading, with no errors and no navigation.
 */
package app.confirmpassword

public data class ConfirmPasswordUiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val passwordError: String? = null,
    @JvmField val navigationEvent: NavigationEvent? = null,
)
