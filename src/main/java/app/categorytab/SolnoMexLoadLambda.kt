/*
 * Loads the config service and refreshes the app config only when that load succeeds. Any other
 * failure is reported to the watchdog instead of being thrown.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.solnoMexLoad(viewModel: SolnoMexViewModel) {
    runCatching { viewModel.configService.load(true) }
        .onSuccess { viewModel.refreshAppConfig() }
        .onFailure {
            // runCatching also catches cancellation, so it is rethrown here to keep the coroutine
            // cancellable.
            if (it is CancellationException) {
                throw it
            }
            viewModel.watchdog.error(it)
        }
}
