/*
 * Backs the loyalty info dialog. At creation it reads the content type and the opening screen from
 * the saved state, starts the watchdog check and publishes an AttachWebView action with the URL
 * for that content type. The UI learns about events only through the single action field of state,
 * so every update replaces the previous action. A WebViewNavigationUpdate from the event bus swaps
 * that action for OpenExternalBrowser. Closing the dialog sends a tracking event and then
 * publishes WelcomeStateUpdate.
 */
package de.fenrorel.lounge.loyalty.ui.loyaltyinfo

import androidx.lifecycle.SavedStateHandle
import io.reactivex.internal.functions.Functions
import com.bumptech.glide.c_2
import app.ui.base.PreconditionedViewModel
import app.ui.base.UiPreconditions
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyInfoDialogContentType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import dispatchers.DispatcherProvider
import app.subscription.SubscriptionFactory as EventBus
import app.customer.sync.GaEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.events4.AttachWebView
import app.events4.LoyaltyInfoDialogUiState
import app.events4.OpenExternalBrowser
import app.events4.resetProfileErrorSuspend
import loyaltydialog.WatchdogCheck
import app.events4.WebViewNavigationUpdate
import loyaltydialog.WelcomeStateUpdate
import app.loyalty4.LoyaltyTracker
import observers.DataAdapter

public class LoyaltyInfoDialogViewModel(
    private val loyaltyConfig: LoyaltyConfigImpl,
    private val tracker: LoyaltyTracker,
    internal val loyaltyStorage: LoyaltyStorage,
    internal val refreshCustomerProfileUseCase: RefreshCustomerProfileUseCaseImpl,
    internal val customerProfileStorage: CustomerProfileStorageImpl,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    uiPreconditions: UiPreconditions,
    watchdog: Watchdog,
    eventBus: EventBus,
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * Mutable backing flow that starts with no action. Every writer goes through update, which
     * copies the current value, so only the action field changes.
     */
    internal val state = MutableStateFlow(LoyaltyInfoDialogUiState(null, false))
    public val stateFlow: StateFlow<LoyaltyInfoDialogUiState> = state.asStateFlow()

    /**
     * Both arguments are required. If either key is missing from the saved state, requireNotNull
     * throws IllegalArgumentException and the ViewModel is not created.
     */
    private var contentType: LoyaltyInfoDialogContentType =
        requireNotNull(savedStateHandle.get<LoyaltyInfoDialogContentType>("content_type"))

    private val source: LoyaltyInfoDialogNavigator.Source =
        requireNotNull(savedStateHandle.get<LoyaltyInfoDialogNavigator.Source>("source"))

    init {
        // The watchdog check goes through launchChecks, the same route that onRetryClick uses.
        launchChecks(block = WatchdogCheck(watchdog, this, null))

        // Every WebViewNavigationUpdate on the bus calls updateContent. Errors fall to RxJava's
        // missing-handler default, and completion does nothing.
        val observer = DataAdapter(
            { _: WebViewNavigationUpdate -> updateContent() },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        eventBus.createSubscription(WebViewNavigationUpdate::class.java).subscribe(observer)
        // Registered as a closeable, so the observer is passed to c_2.B when the ViewModel is
        // cleared.
        addCloseable { c_2.B(observer) }

        // The when has no else branch, so a new LoyaltyInfoDialogContentType won't compile here
        // until it gets its own URL. For example, OPT_IN loads loyaltyOptInModalUrl.
        val contentUrl = when (contentType) {
            LoyaltyInfoDialogContentType.ONBOARDING -> loyaltyConfig.loyaltyOnboardingUrl
            LoyaltyInfoDialogContentType.OPT_IN -> loyaltyConfig.loyaltyOptInModalUrl
            LoyaltyInfoDialogContentType.OPT_IN_SUCCESS -> loyaltyConfig.loyaltyOptInSuccessModalUrl
        }
        state.update { state -> state.copy(action = AttachWebView(contentUrl)) }
    }

    /**
     * Runs the profile refresh on the default dispatcher and wraps the outcome. A thrown exception
     * comes back as Result.failure instead of reaching the caller.
     */
    public suspend fun refreshProfile(): Result<Unit> =
        withContext(dispatcherProvider.default) {
            runCatching { refreshCustomerProfileUseCase.invoke() }
        }

    public fun updateWelcomeState() {
        // The flag is true only when the dialog shows OPT_IN_SUCCESS. ONBOARDING and OPT_IN
        // publish WelcomeStateUpdate(false).
        state.update { state ->
            state.copy(action = WelcomeStateUpdate(contentType == LoyaltyInfoDialogContentType.OPT_IN_SUCCESS))
        }
    }

    /**
     * Example: opened from CART with OPT_IN content, this sends GaEvent(CART,
     * LOYALTY_OPT_IN_MODAL, "close", CLICK) and then publishes WelcomeStateUpdate(false).
     */
    public fun trackCloseClick() {
        val screenName = when (source) {
            LoyaltyInfoDialogNavigator.Source.MY_LOUNGE -> ScreenNames.SOLNOMEX
            LoyaltyInfoDialogNavigator.Source.PDP -> ScreenNames.PDP
            LoyaltyInfoDialogNavigator.Source.CHECKOUT_SUCCESS -> ScreenNames.CHECKOUT_SUCCESS_STEP
            LoyaltyInfoDialogNavigator.Source.CATALOG -> ScreenNames.CATALOG
            LoyaltyInfoDialogNavigator.Source.CART -> ScreenNames.CART
        }

        val eventElement = when (contentType) {
            LoyaltyInfoDialogContentType.ONBOARDING -> EventElement.LOYALTY_ONBOARDING
            LoyaltyInfoDialogContentType.OPT_IN -> EventElement.LOYALTY_OPT_IN_MODAL
            LoyaltyInfoDialogContentType.OPT_IN_SUCCESS -> EventElement.LOYALTY_WELCOME
        }

        tracker.trackingBus.track(
            GaEvent(
                screenName,
                eventElement,
                "close",
                ContentType.CLICK
            )
        )

        updateWelcomeState()
    }

    /** The error view's retry (LoyaltyInfoDialogFragment): hides the error, then refreshes the profile again. */
    public fun onRetryClick() {
        launchChecks { resetProfileErrorSuspend() }
    }

    /**
     * Replaces whatever action is pending, including the initial AttachWebView, with
     * OpenExternalBrowser for the membership URL.
     */
    private fun updateContent() {
        state.update { state -> state.copy(action = OpenExternalBrowser(loyaltyConfig.loyaltyMembershipUrl)) }
    }
}
