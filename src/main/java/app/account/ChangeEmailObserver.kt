/*
 * Maps each state from the model's SSO manager to UI state, pushes its loading flag to the model,
 * then stores it, suspending until the flow ends.
 */
package app.account

import de.fenrorel.lounge.ui.account.ChangeEmailViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ChangeEmailObserver(private val model: ChangeEmailViewModel) {

    suspend operator fun invoke() {
        model.ssoManager.observeState().map { state ->
            model.toUiState(state)
        }.onEach { state ->
            model.setLoadingState(state.isLoading)
        }
            .collect { state -> model.updateUiState(state) }
    }
}
