/*
 * Holds the splash screen state, with both fields null by default.
 */
package app.splash

data class SplashUiState(
    val navigationEvent: NavigationEvent? = null,
    val errorMessage: String? = null
)
