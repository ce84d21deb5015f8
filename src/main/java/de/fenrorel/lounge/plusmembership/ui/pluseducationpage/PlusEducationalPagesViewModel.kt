/*
 * Loads the Plus education content and starts sign-up, publishing everything through one state
 * flow that the fragment collects. Creation refreshes the customer profile first and loads content
 * only if that succeeds. Failures are reported to the watchdog and turned into a user-facing
 * errorMessage. beginSignUp either sets a SignUpRequest at once when the feature flag is on, or
 * first calls the data source.
 */
package de.fenrorel.lounge.plusmembership.ui.pluseducationpage

import analytics.TrackingEvent
import androidx.lifecycle.viewModelScope
import app.ui.base.PreconditionedViewModel as BaseViewModel
import app.ui.base.UiPreconditions
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.plusmembership.data.PlusMembershipDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ScreenNames
import featureflags.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pluseducation.PlusEducationalPagesUiState
import pluseducation.SignUpRequest
import common.ErrorMessageMapper as ErrorMessageProvider
import resources.ResourceProvider
import screenevents.SignUpEvent
import plustracking.PlusTracker as Tracker

class PlusEducationalPagesViewModel
@Inject
constructor(
    val tracker: Tracker,
    val stringProvider: ResourceProvider,
    val featureFlags: FeatureFlags,
    val watchdog: Watchdog,
    val resourceProvider: ResourceProvider,
    val refreshCustomerProfileUseCase: RefreshCustomerProfileUseCaseImpl,
    val plusMembershipDataSource: PlusMembershipDataSource,
    val errorMessages: ErrorMessageProvider,
    uiPreconditions: UiPreconditions,
) : BaseViewModel(uiPreconditions) {

    // Only writable copy of the UI state, and state is its read-only view. The fragment also
    // writes here to clear errorMessage after showing it.
    val mutableState = MutableStateFlow(PlusEducationalPagesUiState(false, null, null, null))
    val state = mutableState.asStateFlow()

    init {
        launchChecks { updateCustomerProfile() }
    }

    suspend fun updateCustomerProfile() {
        // runCatching also catches CancellationException. It is rethrown below so that cancelling
        // the scope stops the coroutine instead of being logged as an error.
        runCatching { refreshCustomerProfileUseCase() }
            .onSuccess {
                loadContent()
            }.onFailure {
                if (it is CancellationException) throw it
                logError("Failed to update customer profile in plus educational pages", it)
            }
    }

    fun loadContent() {
        showLoading()
        // isLoading stays true until the fetch returns. The update then clears it and replaces
        // content in one step.
        launchSafely(viewModelScope) {
            val content = plusMembershipDataSource.getPlusEducationalPages()
            mutableState.update { state ->
                state.copy(isLoading = false, content = content)
            }
        }
    }

    fun logError(message: String, cause: Throwable) {
        watchdog.error(message, cause)
        // The fragment shows the mapped message once and then sets it back to null.
        val errorMessage = errorMessages.map(cause)
        mutableState.update { state ->
            state.copy(isLoading = false, errorMessage = errorMessage)
        }
    }

    fun beginSignUp(sessionId: String) {
        showLoading()
        val eventBus = tracker.bus
        eventBus.post(
            TrackingEvent(
                "plus_educationStep_beginSignUpPlus|Plus|Education Step|Event - Plus Sign up Flow",
                "app.screen.plusEducation",
                tracker.screenProperties(true),
            ),
        )
        eventBus.post(SignUpEvent(ScreenNames.PLUS_EDUCATION_STEP, tracker.sessionId()))

        // With the flag on, the sign-up request goes straight to the UI
        if (featureFlags.config.isEnabled()) {
            val signUpRequest = SignUpRequest(sessionId)
            mutableState.update { state ->
                state.copy(isLoading = false, signUpRequest = signUpRequest)
            }
            return
        }

        // With the flag off, the request is only set after startSignUp succeeds. On failure
        // errorMessage is set and signUpRequest stays unchanged.
        showLoading()
        launchSafely(viewModelScope) {
            runCatching { plusMembershipDataSource.startSignUp() }
                .onSuccess {
                    mutableState.update { state ->
                        state.copy(isLoading = false, signUpRequest = SignUpRequest(sessionId))
                    }
                }.onFailure {
                    // Rethrown for the same reason as in updateCustomerProfile.
                    if (it is CancellationException) throw it
                    logError("Failed to start sign up", it)
                }
        }
    }

    fun showLoading() {
        mutableState.update { state -> state.copy(isLoading = true) }
    }
}
