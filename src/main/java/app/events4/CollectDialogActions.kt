package app.events4

internal suspend fun LoyaltyInfoDialogFragment.collectDialogActions() {
    // Suspends while collecting; only the error view follows the state, shown with retry alone,
    // the one button that the dialog wires.
    viewModel.stateFlow.collect { uiState ->
        if (uiState.hasProfileRefreshError) binding.errorView.showRetry() else binding.errorView.hideError()
    }
}
