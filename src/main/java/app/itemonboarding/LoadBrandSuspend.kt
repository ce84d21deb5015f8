/*
 * Loads the onboarding sizes for a brand and moves the screen to the brand selection step, or
 * falls back to onContinueClicked when the load fails. The loaded context is stored in the
 * selection progress, and isSizeConflict picks the title texts. The screen view is tracked only
 * after the state has been updated.
 */
package app.itemonboarding

import app.cart4.OnboardingSizesLoader
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ItemOnboardingViewModel.loadBrandSuspend(brandId: String) {
    // Any exception thrown inside, including one from the sharedHelper null assertions, ends in
    // onFailure instead of reaching the caller.
    runCatching {
        // The sizes load runs on the io dispatcher, and the state update resumes on the
        // caller's context.
        withContext(sharedHelper!!.coroutineContextProvider.io) {
            OnboardingSizesLoader(sharedHelper!!, brandId).loadSuspend()
        }
    }.onSuccess { onboardingContext ->
        state.update {
            // isSizeConflict selects the title and the subtitle together, so both always come from
            // the same pair of strings.
            it.copy(
                title = resourceProvider.getString(R.string.get_recommendation),
                isLoading = false,
                selectionProgress = SelectionState(
                    onboardingContext = onboardingContext,
                    step = BrandSelectionStep
                ),
                // Brand onboarding fields
                brandTitle = if (isSizeConflict) {
                    resourceProvider.getString(R.string.reference_onboarding_size_conflict_title)
                } else {
                    resourceProvider.getString(R.string.reference_onboarding_brand_size_title)
                },
                brandSubtitle = if (isSizeConflict) {
                    resourceProvider.getString(R.string.reference_onboarding_size_conflict_subtitle)
                } else {
                    resourceProvider.getString(R.string.reference_onboarding_brand_size_subtitle)
                }
            )
        }
        tracker.trackingBus.track(ScreenViewEvent(source.brandSelectionScreen))
    }.onFailure {
        onContinueClicked()
    }
}
