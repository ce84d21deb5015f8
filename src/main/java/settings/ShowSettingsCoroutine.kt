/*
 * Feeds each settings UI state to a collector tied to the fragment. `collect` suspends until the
 * flow ends or the coroutine is cancelled.
 */
package settings

import myfilter2.MyFilterUiStateCollector as UiStateCollector
import de.fenrorel.lounge.settings.ui.SettingsFragment
import kotlinx.coroutines.CoroutineScope

class ShowSettingsCoroutine(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collect(UiStateCollector(13, fragment))
    }
}
