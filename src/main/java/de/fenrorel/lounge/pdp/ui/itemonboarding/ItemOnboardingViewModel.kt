/*
 * Holds the UI state of the reference item onboarding flow in one MutableStateFlow, which the
 * screen reads as the read-only uiState. Construction reads required keys from the
 * SavedStateHandle, starts the precondition checks and the brand load, and sends one onboarding
 * tracking event. Later calls replace parts of the state through copy: setRecoFailed stores a
 * failed result, addFailureDetail adds a failed step, and onContinueClicked logs an error event
 * and switches to the full-screen error.
 */
package de.fenrorel.lounge.pdp.ui.itemonboarding

import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as RecoFailedType
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart4.SizeAdviceUseCase
import app.common.SharedHelper
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracking.ga.ErrorType
import de.fenrorel.lounge.tracking.ga.EventContext
import app.customer.sync.GaEvent as ErrorEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.itemonboarding.ItemOnboardingFlowResult
import app.itemonboarding.ItemOnboardingUiState
import app.itemonboarding.OnboardingStep
import app.itemonboarding.loadBrandSuspend
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import app.resources2.ResourceText
import app.cart.popup.PromiseTracker as Tracker

class ItemOnboardingViewModel @Inject constructor(
    val sharedHelper: SharedHelper?,
    internal val sizeSelectionHelper: SizeAdviceUseCase?,
    val resourceProvider: ResourceText,
    val tracker: Tracker,
    savedStateHandle: SavedStateHandle,
    uiPreconditions: Preconditions,
) : PreconditionedViewModel(uiPreconditions) {
    /**
     * Starts in loading with the generic title and no progress or result, so the screen shows
     * loading until a later update clears isLoading.
     */
    internal val state = MutableStateFlow(
        ItemOnboardingUiState(
            title = resourceProvider.getString(R.string.rio_title),
            isLoading = true,
            isFullscreenErrorVisible = false,
            selectionProgress = null,
            result = null,
            brandTitle = "",
            brandSubtitle = "",
        )
    )
    val uiState = state.asStateFlow()

    /**
     * Each requireNotNull read throws IllegalArgumentException while the view model is built if
     * its key is absent, so the caller must supply all of these keys.
     */
    val campaignId: String = requireNotNull(savedStateHandle["campaign_id_key"])
    val itemConfigVariationSku: String =
        requireNotNull(savedStateHandle["config_sku_key"])
    internal val source: ReferenceItemOnboardingHost =
        requireNotNull(savedStateHandle["source_key"])
    internal val isSizeConflict: Boolean =
        requireNotNull(savedStateHandle["is_size_conflict"])

    init {
        launchChecks { }

        // The item code is the onboarding context that the brand step loads.
        val itemOnBoardingItemCode: String = requireNotNull(
            savedStateHandle["onboarding_key_item_key"]
        )

        launchSafely(viewModelScope) { loadBrandSuspend(itemOnBoardingItemCode) }

        // Both branches send the same event with the host screen of the source; only the context
        // differs, MULTI_SIZE_ADD_TO_CART for a size conflict and RIO_BTN otherwise.
        if (isSizeConflict) {
            tracker.trackOnboardingEvent(
                itemConfigVariationSku,
                source.referenceItemOnboardingHost,
                EventContext.MULTI_SIZE_ADD_TO_CART
            )
        } else {
            tracker.trackOnboardingEvent(
                itemConfigVariationSku,
                source.referenceItemOnboardingHost,
                EventContext.RIO_BTN
            )
        }
    }

    /**
     * The failed result replaces any earlier result, while the title, loading flag and progress
     * stay as they are.
     */
    fun setRecoFailed(
        title: String? = null,
        body: String? = null,
        recoErrorType: RecoFailedType? = null
    ) {
        state.update {
            it.copy(
                result = ItemOnboardingFlowResult.Failed(
                    title = title,
                    body = body,
                    recoErrorType = recoErrorType,
                ),
            )
        }
    }

    /**
     * The body is a string resource id resolved here; when selectionProgress is null the safe call
     * keeps it null, so the step is lost, but the failure title and isLoading false still apply.
     */
    fun addFailureDetail(title: String, @StringRes body: Int, recoErrorType: RecoFailedType?) {
        state.update {
            it.copy(
                title = resourceProvider.getString(R.string.item_onboarding_sub_step_failure_title),
                isLoading = false,
                selectionProgress = it.selectionProgress?.withStep(
                    OnboardingStep(
                        title = title,
                        body = resourceProvider.getString(body),
                        recoFailedStepType = recoErrorType
                    )
                )
            )
        }
    }

    fun onContinueClicked() {
        // The screen named in the error event depends on progress: the source's brand selection
        // screen when there is none yet, otherwise its confirmation screen, for example
        // PDP_RIO_BRAND_SELECTION for source PDP with null progress.
        if (state.value.selectionProgress == null) {
            tracker.trackingBus.track(
                ErrorEvent(source.brandSelectionScreen, ErrorType.REFERENCE_ITEM_ONBOARDING_UNEXPECTED_ERROR, null)
            )
        } else {
            tracker.trackingBus.track(
                ErrorEvent(source.confirmationScreen, ErrorType.REFERENCE_ITEM_ONBOARDING_UNEXPECTED_ERROR, null)
            )
        }
        // Clears the title and loading flag; result and progress are left unchanged and the full-screen
        // error is shown.
        state.update {
            it.copy(
                title = "",
                isLoading = false,
                isFullscreenErrorVisible = true
            )
        }
    }
}
