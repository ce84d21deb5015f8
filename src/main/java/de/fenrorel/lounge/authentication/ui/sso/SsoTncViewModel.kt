/*
 * Holds the state of the SSO terms screen (fashion preference, loading flag, error message,
 * navigation event) in one MutableStateFlow and exposes it read-only. The fashion preference is
 * restored from SavedStateHandle. onContinueClicked sets loading and runs SubmitSsoTncSignIn with
 * this view model. onSignOnSuccess, when called, tracks the login, publishes a registration event
 * and replaces the state with a success event. Check failures go through setError, and back ends
 * the session and posts a close action.
 */
package de.fenrorel.lounge.authentication.ui.sso

import androidx.lifecycle.SavedStateHandle
import authentication.SuccessfulAuthenticationResult
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import cache.CacheMap
import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.model.AuthEventType
import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent
import de.fenrorel.lounge.authentication.data.model.SignOnChannel
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.authentication.sso.CloseScreenAction
import app.authentication.sso.SubmitSsoTncSignIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.auth2.LoginHandler
import rx.fireAndForget
import app.sso3.AccountApiHolder
import ssotnc.SsoTncSuccessEvent
import app.authentication.sso.SsoTncUiState
import app.helpers.TaggedWrapper as Preferences
import de.fenrorel.lounge.ui.extension.logViewModelError
import kotlinx.coroutines.flow.update
import app.auth.tracking.LoginTracker

/**
 * signOnUseCase is invoked in handleCustomer, and its negated isControl result feeds the login
 * tracking.
 */
class SsoTncViewModel(
    private val signOnEventPublisher: AccountApiHolder,
    val tracker: LoginTracker,
    val navigator: LoginHandler,
    val authDataSource: AuthenticationDataSource,
    val analytics: com.google.android.gms.measurement.internal.j,
    val preferences: Preferences,
    val watchdog: Watchdog,
    private val signOnUseCase: CacheMap,
    preconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    /**
     * If the saved state has no preference under FASHION_PREFERENCE_KEY, the screen starts with
     * NONE; all other fields take their SsoTncUiState defaults.
     */
    private val _uiStateFlow = MutableStateFlow(
        SsoTncUiState(
            fashionPreference = savedStateHandle.get<FashionPreference>(FASHION_PREFERENCE_KEY) ?: FashionPreference.NONE,
        ),
    )

    /**
     * Only this class writes the state; collectors see each update through this read-only view.
     */
    val uiStateFlow: StateFlow<SsoTncUiState> = _uiStateFlow.asStateFlow()

    /** The continue button waits while the terms are being accepted. */
    val isContinueEnabled: Flow<Boolean> = uiStateFlow.map { !it.isLoading }

    /** The switch: on prefers the women's shop, off has no preference. */
    fun changeFashionPreference(prefersWomen: Boolean) =
        _uiStateFlow.update { it.copy(fashionPreference = if (prefersWomen) FashionPreference.WOMENS else FashionPreference.NONE) }

    /** Accepts the terms with the chosen preference, then signs on (SubmitSsoTncSignIn); an earlier attempt's error is cleared. */
    fun onContinueClicked() {
        // Setting isLoading makes isContinueEnabled emit false, so a second tap cannot start
        // another attempt until setError clears loading or the state is replaced.
        _uiStateFlow.update { it.copy(isLoading = true, errorMessage = null) }
        // SubmitSsoTncSignIn gets this view model and is invoked with the launched coroutine's
        // scope as its argument.
        launchSafely { SubmitSsoTncSignIn(this@SsoTncViewModel)(this) }
    }

    /** Leaving the terms unaccepted ends the session that the sign-on started, and the screen. */
    fun onBackPressed() {
        // The refresh token is revoked before the close action is posted, so the session is
        // already ended when the screen reacts.
        authDataSource.onRefreshTokenRevoked()
        _uiStateFlow.update { it.copy(navigationEvent = CloseScreenAction.INSTANCE) }
    }

    init {
        // Precondition failures are routed to setError, which puts them on this screen's state.
        launchChecks(::setError)
    }

    /**
     * False lets this screen run before an authenticated session exists.
     */
    override val requiresAuthenticatedSession: Boolean = false

    /** A failed check: logged, and shown as the screen's error; loading ends with it. */
    fun setError(error: Throwable) {
        watchdog.logViewModelError(this, error)
        // The throwable is turned into display text by preferences.errorMessage.
        val message = preferences.errorMessage(error)
        _uiStateFlow.update { it.copy(isLoading = false, errorMessage = message) }
    }

    /**
     * The order is login tracking, optional preference tracking, event publishing, and finally the
     * state replacement that lets the screen move on.
     */
    suspend fun onSignOnSuccess(authenticationResult: SuccessfulAuthenticationResult, fashionPreference: FashionPreference, isOnboardingTnCRedesign: Boolean) {
        // The result destructures into its first two components: the authentication state and a
        // customer response that may be null.
        val (credentials, customerResponse) = authenticationResult
        handleCustomer(credentials, customerResponse)

        if (isOnboardingTnCRedesign) {
            // Preference tracking happens only for the redesigned onboarding terms screen.
            tracker.tracker.trackFashionPreference(ScreenNames.ONBOARDING_TNC, fashionPreference)
        }
        val signOnEvent = AuthenticationEvent(
            type = AuthEventType.REGISTRATION,
            channel = SignOnChannel.SSO_ZALANDO,
        )
        // fireAndForget means the publish is not awaited, so the success event below does not
        // depend on it.
        signOnEventPublisher.api.publishAuthEvent(signOnEvent).fireAndForget()
        postEvent(SsoTncSuccessEvent(authenticationResult.successMessage))
    }

    // Replaces the state, keeping only the fashion preference
    private fun postEvent(event: SsoTncSuccessEvent) {
        // Every field not passed here, including isLoading and errorMessage, takes its
        // SsoTncUiState default.
        _uiStateFlow.value = SsoTncUiState(
            fashionPreference = _uiStateFlow.value.fashionPreference,
            navigationEvent = event,
        )
    }

    private suspend fun handleCustomer(authenticationState: AbstractAuthenticationState, customerResponse: CustomerResponse?) {
        // The fourth argument is true when signOnUseCase() is not the control; TNC names the
        // screen.
        tracker.trackLogin(AuthScreen.TNC, authenticationState, customerResponse, !signOnUseCase().isControl(), true)
    }
}

/**
 * This key is only read in this class, when the initial fashion preference is restored.
 */
private const val FASHION_PREFERENCE_KEY = "FASHION_PREFERENCE_KEY"
