/*
 * Turns one SignOnState outcome into the SsoSignInState values it emits to a flow. A loading
 * outcome emits a loading state and then runs the login. The login publishes a login
 * authentication event, tracks the login and emits a success navigation. An empty outcome emits a
 * cancel state. Any other outcome emits nothing. The variant check on dependencies.cacheMap()
 * decides both the cancel navigation and one of the tracking flags.
 */
package app.authentication.sso

import app.sso3.EmptyState
import app.sso3.LoadingState
import app.sso3.SignOnState
import app.flows.FlowCoordinator as SsoDependencies
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.authentication.data.model.AuthEventType
import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent
import de.fenrorel.lounge.authentication.data.model.SignOnChannel
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker.AuthScreen
import de.fenrorel.lounge.authentication.ui.sso.SsoSignInTracingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await

internal class SsoLoginFlowCollector(
    private val outcome: SignOnState,
    private val dependencies: SsoDependencies,
    private val trackedScreen: AuthScreen,
) {
    /**
     * Emits zero, one or two states depending on the outcome. Nothing here catches exceptions, so
     * a failing login, publish or tracking call propagates to the flow that called this.
     */
    suspend fun collect(collector: FlowCollector<SsoSignInState>) {
        when (outcome) {
            is LoadingState -> {
                collector.emit(SsoSignInState(isLoading = true))
                loginAndTrack(collector)
            }
            is EmptyState -> {
                collector.emit(
                    SsoSignInState(
                        isLoading = false,
                        // The screen is only finished on cancel for the control variant
                        navigationEvent = if (dependencies.cacheMap().isControl()) {
                            FinishScreenAction.INSTANCE
                        } else null,
                        tracingEvent = SsoSignInTracingEvent.CANCEL,
                    )
                )
            }
            else -> {}
        }

    }

    /**
     * The steps run in a fixed order, and the success state is emitted only after the event
     * publish has been awaited and the login tracked. If any step throws, the loading state stays
     * the last state emitted. await suspends until the Rx call finishes and rethrows its error.
     */
    private suspend fun loginAndTrack(collector: FlowCollector<SsoSignInState>) {
        val credentials = dependencies.loginHandler.handleLogin(SignOnCredentials)
        dependencies.accountApiHolder.api.publishAuthEvent(
            AuthenticationEvent(AuthEventType.LOGIN, SignOnChannel.SSO_ZALANDO)
        ).await()
        // The fourth argument is true exactly when the variant is not control, and the last
        // argument is always false on this path.
        dependencies.loginTracker.trackLogin(
            trackedScreen,
            credentials.credentials,
            credentials.customerResponse,
            !dependencies.cacheMap().isControl(),
            false
        )
        collector.emit(
            SsoSignInState(
                isLoading = false,
                navigationEvent = NavigateToSuccess(credentials),
                tracingEvent = SsoSignInTracingEvent.SUCCESS,
            )
        )
    }


}
