/*
 * Collects the fragment's view-model UI state for as long as the calling coroutine runs, handing
 * each emitted state to a collector built around the fragment.
 */
package app.categorytab

import myfilter2.MyFilterUiStateCollector as UiStateCollector
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import kotlinx.coroutines.CoroutineScope

class SolnoMexCollectLambda(val fragment: SolnoMexFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        f.viewModel().uiState.collect(UiStateCollector(7, f))
    }
}
