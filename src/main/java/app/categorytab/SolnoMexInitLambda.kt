package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.solnoMexInit(viewModel: SolnoMexViewModel) {
    viewModel.onboardingManager.recordOnboardingShown(openedFromTierPopUp = false)
    // Clears the onboarding flag, retrying until the state was not changed concurrently.
    while (true) {
        val current = viewModel.uiState.value
        val next = current.copy(
            showLoyaltyOnboarding = false,
        )
        // compareAndSet compares by equality, so any change made after the read makes it fail and
        // the loop re-reads.
        if (viewModel.uiState.compareAndSet(current, next)) {
            break
        }
    }
}
