@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.lambda

import android.content.Intent
import androidx.core.os.bundleOf
import app.cart.notification.CartNotificationManager as CartNotificationController
import app.filters.MaterialFilterActions
import app.filters2.MaterialFilterFragment
import app.filters.SizeFilterActions
import app.filters2.SizeFilterFragment
import filter.ui.model.MaterialFilterUiState
import filter.ui.model.SizeFilterUiState
import uimodel.IdentifiableUiModel
import app.itemonboarding.ItemOnboardingFragment
import app.itemonboarding.ItemOnboardingUiState
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheet as LoyaltyFreeDeliveryBottomSheetFragment
import app.loyalty.freedelivery.CloseBottomSheetEvent
import app.loyalty3.FreeDeliveryBottomSheetUiState as LoyaltyFreeDeliveryBottomSheetUiState
import app.loyalty3.OpenLinkEvent
import app.loyalty3.TurnOnPlusFailedEvent
import app.loyalty3.TurnOnPlusSuccessEvent
import factories.GroupFactory
import de.fenrorel.lounge.cart.notification.CartNotificationService
import kotlinx.coroutines.flow.FlowCollector
import app.consent.ConsentCompleted
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel

/**
 * Routes every emission to one of 29 handlers chosen by rKind, and rReceiver is the object that
 * handler acts on. The two must be paired as each branch expects, or the casts throw
 * ClassCastException. Any rKind outside 0 to 28 falls through to the size filter branch.
 */
class StateHandler(
    @JvmField val rKind: Int,
    @JvmField val rReceiver: Any
) : FlowCollector<Any?> {

    /**
     * The input is cast to the type the selected branch expects, so a flow of another element type
     * fails on its first emission.
     */
    override suspend fun emit(input: Any?) {
        when (rKind) {
            6 -> {
                val suspendLambda = rReceiver as CartNotificationController
                // The input is ignored, and every emission stops the cart notification service.
                suspendLambda.context.stopService(
                    Intent(
                        suspendLambda.context,
                        CartNotificationService::class.java
                    )
                )
            }
            12 -> {
                val input = input as LoyaltyFreeDeliveryBottomSheetUiState
                val suspendLambda = rReceiver as LoyaltyFreeDeliveryBottomSheetFragment
                // Without an event nothing is shown and the state is left unchanged.
                val bookworm = input.event ?: return
                if (bookworm == CloseBottomSheetEvent) {
                    suspendLambda.dismiss()
                } else if (bookworm is OpenLinkEvent) {
                    val suspendInput = suspendLambda.screenTracker
                    val requireContext = suspendLambda.requireContext()
                    suspendInput.openInBrowser(requireContext, bookworm.url)
                } else if (bookworm is TurnOnPlusSuccessEvent) {
                    val notifier = suspendLambda.viewModelFactory
                    // The message is shown on the parent fragment's view because this sheet is
                    // dismissed right after.
                    val view = suspendLambda.requireParentFragment().view
                    notifier.showSuccessBanner(view, bookworm.message, bookworm.title, true)
                    suspendLambda.dismiss()
                } else {
                    // Any event other than the four handled kinds throws.
                    if (bookworm !is TurnOnPlusFailedEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    val notifier = suspendLambda.viewModelFactory
                    notifier.showErrorBanner(suspendLambda.requireParentFragment().view, bookworm.message)
                    suspendLambda.dismiss()
                }
                // Clearing the event keeps a repeated state from reopening links or showing the
                // message again.
                val suspendInvoke = suspendLambda.viewModel.uiState
                do {
                    val state2 = suspendInvoke.value
                    if (suspendInvoke.compareAndSet(
                            state2,
                            state2.copy(event = null)
                        )
                    ) break
                } while (true)
            }
            18 -> {
                val input = input as ItemOnboardingUiState
                val suspendLambda = rReceiver as ItemOnboardingFragment
                val onboardingResult = input.result
                if (onboardingResult != null) {
                    val equal = bundleOf(
                        "onboarding_item_size_key" to onboardingResult.recommendedSize,
                        "onboarding_item_sku" to onboardingResult.recommendedSku,
                        "is_size_conflict" to suspendLambda.isSizeConflict,
                        "onboarding_item_failed_type" to onboardingResult.recoFailedType,
                        "is_item_onboarding_dismissed" to onboardingResult.isDismissed
                    )
                    GroupFactory.setFragmentResult(equal, suspendLambda, "onboarding_item_size")
                    suspendLambda.dismiss()
                }
            }
            28 -> {
                val input = input as MaterialFilterUiState
                val suspendLambda = rReceiver as MaterialFilterFragment
                suspendLambda.bindState(input, MaterialFilterActions(suspendLambda, 1))
                val input3 = input.materialDataList
                // A null item list keeps the current adapter content.
                if (input3 != null) {
                    suspendLambda.adapter.submitList(input3)
                }
            }

            24 -> {
                val suspendLambda = rReceiver as ConsentTrampolineViewModel
                // The input is ignored. Any emission marks consent as completed.
                suspendLambda.uiState.value = ConsentCompleted
            }
            else -> {
                // Handles the size filter, reached for every rKind not matched above.
                val input = input as SizeFilterUiState
                val suspendLambda = rReceiver as SizeFilterFragment
                suspendLambda.bindState(input, SizeFilterActions(suspendLambda, 1))
                val isLoading = input.isLoading
                // While loading, the list and the empty view keep their previous visibility.
                if (!isLoading) {
                    val sizeItems = input.sizeDataList
                    if (!sizeItems.isNullOrEmpty()) {
                        suspendLambda.adapter.submitList(sizeItems as List<IdentifiableUiModel>)
                        val suspendLambdaParam4 = suspendLambda.binding
                        suspendLambdaParam4.emptyView.visibility = 8
                        suspendLambdaParam4.recyclerView.visibility = 0
                    } else {
                        val suspendLambdaParam4 = suspendLambda.binding
                        suspendLambdaParam4.recyclerView.visibility = 8
                        suspendLambdaParam4.emptyView.visibility = 0
                    }
                }
                // Progress and the apply button follow isLoading on every emission, after the list
                // is updated.
                suspendLambda.setProgressVisible(isLoading)
                suspendLambda.baseBinding.discover.discover.loading = isLoading
            }

        }
    }
}
