/*
 * Reports any throwable it receives to the settings view model's watchdog with a fixed message,
 * and does not rethrow it.
 */
package settings

import de.fenrorel.lounge.settings.ui.SettingsViewModel

class ErrorLoggingCoroutine(private val viewModel: SettingsViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(exception: Throwable) {
        viewModel.watchdog.error("Uncaught exception in settings", exception)
    }
}
