package app.compose.util2

import androidx.lifecycle.viewModelScope
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import app.itemonboarding.SizeListStep
import app.pdp.experiments.OnboardingItem
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as RecoFailedType
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import kotlinx.coroutines.flow.update
import app.authentication.sso.SubmitEmailContinuation
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView
import kotlin.jvm.internal.FunctionReference

/**
 * Function reference bound to one of several receivers; [caseIndex] selects the target that is invoked.
 */
class DelegatingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * caseIndex picks the target, and p1 is cast to the type that target expects, so a mismatched
     * argument throws ClassCastException. Any index outside 0 to 22 falls through to the
     * compliance fetch.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return when (caseIndex) {
            14 -> {
                val item = p1 as OnboardingItem
                val vm = receiver as ItemOnboardingViewModel
                val host = vm.source
                val event = GaEvent(
                    host.brandSelectionScreen,
                    EventElement.REFERENCE_ITEM_ONBOARDING_BRAND,
                    item.display,
                    ContentType.CLICK
                )
                val tracker = vm.tracker.trackingBus
                tracker.track(event)
                // MutableStateFlow.update may run this lambda more than once under contention, so
                // it must stay free of side effects. A null selection state stays null, and
                // otherwise the selection advances to the size step for the item.
                vm.state.update { today ->
                    today.copy(
                        // string resource id
                        title = vm.resourceProvider.getString(2131952708),
                        isLoading = today.isLoading,
                        selectionProgress = today.selectionProgress?.withStep(SizeListStep(item))
                    )
                }
                // The size screen view is tracked after the state has moved to the size step.
                tracker.track(ScreenViewEvent(host.sizeSelectionScreen))
                Unit
            }

            15 -> {
                val item = p1 as OnboardingItem
                val vm = receiver as ItemOnboardingViewModel
                val host = vm.source
                // Unlike the brand click, this event carries no item label.
                val event = GaEvent(
                    host.confirmationScreen,
                    EventElement.REFERENCE_ITEM_ONBOARDING_SIZE,
                    contentType = ContentType.EDIT
                )
                val tracker = vm.tracker.trackingBus
                tracker.track(event)
                vm.state.update { toDay ->
                    // string resource id
                    toDay.copy(title = vm.resourceProvider.getString(2131952708), isLoading = toDay.isLoading, selectionProgress = toDay.selectionProgress?.withStep(SizeListStep(item)))
                }
                tracker.track(ScreenViewEvent(host.sizeSelectionScreen))
                Unit
            }


            16 -> {
                val e = p1 as RecoFailedType
                val vm = receiver as ItemOnboardingViewModel
                val host = vm.source
                val tracker = vm.tracker.trackingBus
                val eventElement = EventElement.CONTINUE_SHOPPING
                val contentType = ContentType.CLICK
                // Each failure type maps to its own screen by ordinal. Any ordinal other than 0 or
                // 1 throws, so a new constant needs a branch here. The failure handler runs only
                // after tracking succeeds.
                when (e.ordinal) {
                    0 -> tracker.track(
                        GaEvent(host.recommendationArticleSoldOutErrorScreen, eventElement, contentType = contentType)
                    )
                    1 -> tracker.track(
                        GaEvent(host.recommendationNotAvailableScreen, eventElement, contentType = contentType)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                vm.setRecoFailed(recoErrorType = e)
                Unit
            }

            1 -> {
                val e = p1 as Throwable
                val vm = receiver as PdpCartBadgeCustomView
                // The timer error is logged as a warning and swallowed, so the badge keeps
                // working.
                vm.watchdog.warning(e, "Error in pdp cart badge animation timer")
                Unit
            }

            22 -> {
                val str = p1 as String
                val vm = receiver as SignOnAuthViewModel
                // The email submission is launched in the view model scope, and this returns
                // before it completes.
                vm.launchSafely(vm.viewModelScope) { vm.SubmitEmailContinuation(str) }
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
