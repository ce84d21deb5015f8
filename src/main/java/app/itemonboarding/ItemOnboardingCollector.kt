/*
 * Sends each uiState value from the fragment's view model to a StateHandler.
 */
package app.itemonboarding

import app.coroutines.lambda.StateHandler

internal suspend fun ItemOnboardingCollector(fragment: ItemOnboardingFragment) {
    val value = fragment.viewModel
    value.uiState.collect(StateHandler(18, fragment))
}
