package settings

import de.fenrorel.lounge.settings.ui.SettingsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, so it is rethrown below to keep
        // cancellation propagating.
        val result = runCatching {
            val logoutService = viewModel.logoutService
            withContext(logoutService.coroutineContextProvider.viewModelIO) { logoutService.logout() }
        }

        // The onboarding navigation and banner flag apply only after a successful logout; on failure local
        // state is left as it was.
        if (result.isSuccess) {
            viewModel.localeStorage.openOnBoarding(null, null)
            viewModel.settingsRepository.preferences.putBoolean("pref_credential_banner_show", true)
        }
        result.onFailure {
            if (it is CancellationException) throw it
            viewModel.watchdog.error("logging out from settings failed", it)
        }
    }
}
