package app.json2

import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import app.itemonboarding.CompleteStep
import app.pdp.experiments.OnboardingItem
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

// Shared two-argument function reference; caseId selects which bound target is invoked.
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * Each case casts both arguments and the bound receiver to the types its target expects. A
     * caseId paired with the wrong receiver throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (caseId) {
        12 -> {
            val brand = o as OnboardingItem
            val size = o1 as OnboardingItem
            val referenceItemOnboardingViewModel = receiver as ItemOnboardingViewModel
            val host: ReferenceItemOnboardingHost = referenceItemOnboardingViewModel.source
            // The tracked value is the label of the second argument, the size, not the brand.
            val sizeClick = GaEvent(
                host.sizeSelectionScreen,
                EventElement.REFERENCE_ITEM_ONBOARDING_SIZE,
                size.display,
                ContentType.CLICK
            )
            val tracker = referenceItemOnboardingViewModel.tracker.trackingBus
            tracker.track(sizeClick)
            // The new choice is only merged into an existing selection; without one, the state has no selection.
            referenceItemOnboardingViewModel.state.update {
                it.copy(
                    title = referenceItemOnboardingViewModel.resourceProvider.getString(2131952698),
                    selectionProgress = it.selectionProgress?.withStep(CompleteStep(brand, size))
                )
            }
            // The confirmation screen view is tracked only after the state update has been applied.
            tracker.track(ScreenViewEvent(host.confirmationScreen))
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
