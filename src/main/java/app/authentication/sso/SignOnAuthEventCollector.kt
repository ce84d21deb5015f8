/*
 * Passes every state emitted by the fragment view model's uiState flow to a UiStateCollector built
 * around that fragment.
 */
package app.authentication.sso

import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import app.uistate.UiStateCollector

class SignOnAuthEventCollector(
    private val fragment: SignOnAuthFragment,
) {
    suspend fun collect() {
        fragment.viewModel.uiState.collect(UiStateCollector(fragment))
    }
}
