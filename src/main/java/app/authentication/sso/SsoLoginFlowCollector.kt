package app.authentication.sso

import app.json5.ControlVariant
import app.rx.flowToRx
import app.sso3.EmptyState
import app.sso3.LoadingState
import app.sso3.SignOnState
import app.sso3.SsoDependencies
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.authentication.data.model.AuthEventType
import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent
import de.fenrorel.lounge.authentication.data.model.SignOnChannel
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import de.fenrorel.lounge.authentication.ui.sso.SsoSignInTracingEvent
import kotlinx.coroutines.flow.FlowCollector

class SsoLoginFlowCollector(
    private val outcome: SignOnState,
    private val dependencies: SsoDependencies,
    private val trackedScreen: AuthScreen,
) {
    suspend fun collect(collector: FlowCollector<SsoSignInState>) {
        // Only LoadingState and EmptyState emit anything; every other outcome leaves the collector
        // untouched.
        when (outcome) {
            is LoadingState -> {
                // Loading is emitted first so the UI shows progress while the login call suspends.
                collector.emit(SsoSignInState(isLoading = true))
                loginAndTrack(collector)
            }
            is EmptyState -> {
                collector.emit(
                    SsoSignInState(
                        isLoading = false,
                        // The screen is only finished on cancel for the control variant
                        navigationEvent = if (dependencies.cacheMap.variant() is ControlVariant) {
                            FinishScreenAction
                        } else null,
                        tracingEvent = SsoSignInTracingEvent.CANCEL,
                    )
                )
            }
            else -> {}
        }

    }

    private suspend fun loginAndTrack(collector: FlowCollector<SsoSignInState>) {
        // If this throws, nothing below runs: no auth event, no tracking and no success state.
        val credentials = dependencies.loginHandler.handleLogin(SignOnCredentials)
        flowToRx(
            dependencies.accountApiHolder.accountApi.sendAuthenticationEvent(
                AuthenticationEvent(AuthEventType.LOGIN, SignOnChannel.SSO_ZALANDO)
            )
        )
        // The fourth argument is true for every variant except control.
        dependencies.loginTracker.trackLogin(
            trackedScreen,
            credentials.credentials,
            credentials.customerResponse,
            !dependencies.cacheMap.variant().isControl(),
            false
        )
        // Success navigation comes last, only after the auth event call and login tracking have
        // returned.
        collector.emit(
            SsoSignInState(
                isLoading = false,
                navigationEvent = NavigateToSuccess(credentials),
                tracingEvent = SsoSignInTracingEvent.SUCCESS,
            )
        )
    }


}
