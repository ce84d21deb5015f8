/*
 * Collects the fragment view model's UI state flow into a UiStateCollector built with the
 * fragment.
 */
package miravio.ui

import de.fenrorel.lounge.miravio.ui.MiraVioFragment
import app.uistate.UiStateCollector

class MiraVioEventCollector(private val fragment: MiraVioFragment) {

    suspend fun collect() {
        fragment.viewModel.uiState
            .collect(UiStateCollector(17, fragment))
    }
}
