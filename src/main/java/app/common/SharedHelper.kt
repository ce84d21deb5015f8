package app.common

import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import dispatchers.DispatcherProvider

/**
 * The settings screen's sign-out (SettingsViewModel.logoutService; the view-model graph builds it
 * from the authentication data source and the dispatchers): logout ends the session through the
 * data source.
 */
class SharedHelper(
    private val authDataSource: AuthenticationDataSource,
    val coroutineContextProvider: DispatcherProvider,
) {
    suspend fun logout() = authDataSource.logout()
}
