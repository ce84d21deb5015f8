package de.fenrorel.lounge.authentication.ui.tnc

import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import app.cart.addtocart.DataHolder as App
import de.fenrorel.lounge.authentication.domain.TnCCredentialsFetcher
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.auth2.LoginHandler
import app.auth.tracking.LoginTracker as OnboardingTracker
import app.resources2.ResourceText
import app.solrelia.SolreLiaUiState
import app.helpers.TaggedWrapper as Preferences
import de.fenrorel.lounge.ui.extension.logViewModelError
import app.solrelia.NavigationEvent
import app.solrelia.NavigateAfterSuccess

class SolreLiaViewModel(
    val authRepository: TnCCredentialsFetcher,
    val navigator: LoginHandler,
    val app: App,
    val tracker: OnboardingTracker,
    resourceProvider: ResourceText,
    val preferences: Preferences,
    val watchdog: Watchdog,
    uiPreconditions: Preconditions,
) : PreconditionedViewModel(uiPreconditions) {

    private val _state = MutableStateFlow(SolreLiaUiState())
    val state: StateFlow<SolreLiaUiState> = _state.asStateFlow()

    init {
        // Precondition failures are routed to setError.
        launchChecks(::setError)
    }

    /**
     * Returning false allows this screen before authentication has finished.
     */
    override val requiresAuthenticatedSession: Boolean = false

    /** A failed check: logged, and shown as the screen's error. */
    fun setError(error: Throwable) {
        watchdog.logViewModelError(this, error)
        setMessage(preferences.errorMessage(error))
    }

    /**
     * Accepts the terms: the social channel's credentials ("google", else Facebook), then the
     * sign-on with them; the screen moves on with the welcome message, or shows the error.
     */
    fun continueSignOn(authenticationType: String) {
        _state.update { it.copy(isLoading = true, errorMessage = null) }
        launchSafely {
            runCatching {
                val credentials = if (authenticationType == "google") authRepository.fetchGoogleCredentials()
                    else authRepository.fetchFacebookCredentials()
                navigator.handleLogin(credentials)
            }.onSuccess { setResult(NavigateAfterSuccess(it.successMessage)) }.onFailure(::setError)
        }
    }

    fun setMessage(errorMessage: String) {
        // Clears loading together with setting the message. Other fields are kept by copy.
        _state.update {
            it.copy(isLoading = false, errorMessage = errorMessage)
        }
    }

    // Replaces the state, keeping only the fashion preference
    fun setResult(result: NavigationEvent) {
        // Every field except fashionPreference returns to its SolreLiaUiState default, so loading
        // and error state are reset.
        _state.value = SolreLiaUiState(
            fashionPreference = _state.value.fashionPreference,
            navigationEvent = result,
        )
    }
}
