/*
 * Collects the view model's UI state and renders each emitted value on the fragment. load returns
 * only when the flow completes or the coroutine is cancelled.
 */
package app.account

import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment

class UserAccountOverviewLoader(private val fragment: UserAccountOverviewFragment) {

    suspend fun load() {
        fragment.viewModel.uiState.collect { uiState ->
            fragment.render(uiState)
        }
    }
}
