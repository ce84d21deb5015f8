/*
 * Renders every UI state the TelveRia view model emits, collecting only while the fragment is at
 * least STARTED and restarting collection each time it returns there.
 */
package telveria

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment

class CollectStateAction(
    private val fragment: TelveRiaFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiStateHolder.collect {
                fragment.collectUiStateAction.renderUiState(it)
            }
        }
    }
}
