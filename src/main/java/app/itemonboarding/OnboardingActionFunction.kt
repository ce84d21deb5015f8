/*
 * Runs one of four onboarding actions on an ItemOnboardingViewModel, chosen by caseId, as a
 * no-argument function reference whose receiver must be that view model. Case 0 returns to brand
 * selection and case 1 requests the recommendation for the completed selection. Case 2 dismisses
 * the flow and case 3 tracks an unexpected error and marks the recommendation as failed. Each case
 * casts receiver, so any other receiver type throws a ClassCastException when invoked.
 */
package app.itemonboarding

import androidx.lifecycle.viewModelScope
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.ErrorType
import de.fenrorel.lounge.tracking.ga.EventElement
import kotlinx.coroutines.flow.update

public class OnboardingActionFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val caseId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The return type is Unit, which meets the Any? result of the function type.
     */
    override fun invoke() {
        // Any caseId outside 0 to 3 throws NoWhenBranchMatchedException.
        when (caseId) {
            0 -> {
                (receiver as ItemOnboardingViewModel).let { viewModel ->
                    viewModel.tracker.trackingBus.track(
                        GaEvent(
                            viewModel.source.confirmationScreen,
                            EventElement.REFERENCE_ITEM_ONBOARDING_BRAND,
                            contentType = ContentType.EDIT
                        )
                    )
                    // Only the step goes back. The loaded onboarding context in selectionProgress
                    // is kept, and a null selectionProgress stays null.
                    viewModel.state.update {
                        it.copy(
                            title = viewModel.resourceProvider.getString(R.string.get_recommendation),
                            selectionProgress = it.selectionProgress?.copy(step = BrandSelectionStep)
                        )
                    }
                    viewModel.tracker.trackingBus.track(ScreenViewEvent(viewModel.source.brandSelectionScreen))
                }
            }
            1 -> {
                (receiver as ItemOnboardingViewModel).let { viewModel ->
                    viewModel.tracker.trackingBus.track(
                        GaEvent(
                            viewModel.source.confirmationScreen,
                            EventElement.GET_RECOMMENDATION,
                            contentType = ContentType.CLICK
                        )
                    )
                    // The current state is read once, and with no selection progress the click
                    // does nothing beyond the tracking event above.
                    val selectionProgress = viewModel.uiState.value.selectionProgress
                    if (selectionProgress != null) {
                        val step = selectionProgress.step
                        // Throws IllegalArgumentException unless the step is a CompleteStep,
                        // before isLoading is set.
                        require(step is CompleteStep)
                        viewModel.state.update { it.copy(isLoading = true) }
                        // The keys are captured before the launch, so the request uses the
                        // selection as it was at the time of the click.
                        val brandKey = step.selectedBrand.id
                        val sizeKey = step.selectedSize.id
                        val sizeClassKey = selectionProgress.onboardingContext.sizeClassKey
                        viewModel.launchSafely(viewModel.viewModelScope) {
                            viewModel.loadRecommendedSize(brandKey, sizeKey, sizeClassKey)
                        }
                    }
                }
            }
            2 -> {
                (receiver as ItemOnboardingViewModel).let { viewModel ->
                    viewModel.state.update {
                        // Dismissal is reported as a result with no size and isDismissed set to
                        // true, and no tracking event is sent.
                        it.copy(result = ItemOnboardingFlowResult(recommendedSize = null, isDismissed = true))
                    }
                }
            }
            3 -> {
                (receiver as ItemOnboardingViewModel).let { viewModel ->
                    viewModel.tracker.trackingBus.track(
                        GaEvent(
                            viewModel.source.brandSelectionScreen,
                            ErrorType.REFERENCE_ITEM_ONBOARDING_UNEXPECTED_ERROR,
                            null
                        )
                    )
                    // The error is tracked first, then the flow closes: a result with no size.
                    viewModel.setRecoFailed()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
