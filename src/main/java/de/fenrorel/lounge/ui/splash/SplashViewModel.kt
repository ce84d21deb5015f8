/*
 * View model behind the splash screen. It holds a SplashUiState in a state flow and exposes its
 * injected collaborators as public properties the activity calls directly. In init it registers an
 * error handler that writes a message into that state, then hands observeSplashState to the base
 * class's launchChecks. It switches off both the UI-initialization support and the
 * authenticated-session requirement of PreconditionedViewModel.
 */
package de.fenrorel.lounge.ui.splash

import app.address.AppDomainLinkHandler
import dispatchers.DispatcherProvider
import app.helpers.TaggedWrapper
import app.splash.SplashUiState
import app.splash.observeSplashState
import traffic.TrafficSourceStore
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@SuppressWarnings("LongParameterList")
class SplashViewModel @Inject constructor(
    val viewInitializer: AppDomainLinkHandler,
    val sessionTrafficSource: @JvmSuppressWildcards TrafficSourceStore,
    val preferences: @JvmSuppressWildcards TaggedWrapper,
    val sessionSource: DispatcherProvider,
    val watchdog: Watchdog,
    preconditions: Tracker
) : PreconditionedViewModel(preconditions) {
    override val supportsUiInitialization: Boolean = false
    override val requiresAuthenticatedSession: Boolean = false

    /**
     * Internal, so code in this module can write the state, while outside readers get only the
     * read-only uiState view of the same flow.
     */
    internal val mutableStateFlow = MutableStateFlow(SplashUiState())
    val uiState: StateFlow<SplashUiState> = mutableStateFlow.asStateFlow()

    init {
        // A failed start (the backend unreachable) shows the retry view with the error's message.
        setErrorHandler { error -> mutableStateFlow.update { it.copy(errorMessage = preferences.errorMessage(error)) } }
        launchChecks {
            observeSplashState()
        }
    }
}
