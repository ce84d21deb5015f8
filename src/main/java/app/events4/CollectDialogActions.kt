package app.events4

import androidx.core.view.isVisible

internal suspend fun LoyaltyInfoDialogFragment.collectDialogActions() {
    // Suspends while collecting; only the error view's visibility follows the state.
    viewModel.stateFlow.collect { uiState ->
        binding.errorView.isVisible = uiState.hasProfileRefreshError
    }
}
