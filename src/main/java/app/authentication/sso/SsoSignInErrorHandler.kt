/*
 * Handles a failure thrown during SSO sign-in for the login or register UI. Every failure other
 * than the terms-acceptance case is reported to the watchdog. It is also tracked as a GA error
 * event for the matching onboarding screen, with a formatted code when the throwable is a
 * SignOnException. Terms acceptance becomes a navigation state. A recoverable ID token validation
 * failure becomes a date/time sync exception when the trusted time is stale. A corrupted-token
 * exception ends without emitting anything. Every other failure is rethrown.
 */
package app.authentication.sso

import app.flows.FlowCoordinator as SsoDependencies
import app.customer.sync.GaEvent
import de.fenrorel.lounge.authentication.ui.sso.SsoSignInTracingEvent
import de.fenrorel.lounge.sso.RequiresDateTimeSyncException
import de.fenrorel.lounge.sso.RequiresTnCAcceptanceException
import de.fenrorel.lounge.sso.exception.SignOnAuthTokensCorruptedException
import de.fenrorel.lounge.sso.exception.SignOnException
import de.fenrorel.lounge.sso.exception.SignOnFlowRecoverableException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ErrorType
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.coroutines.flow.FlowCollector
import net.openid.appauth.AuthorizationException

internal class SsoSignInErrorHandler(
    private val dependencies: SsoDependencies,
    private val uiType: SignOnUiType,
) {

    suspend fun handle(
        collector: FlowCollector<SsoSignInState>,
        throwable: Throwable,
    ) {

        if (throwable !is RequiresTnCAcceptanceException) {
            dependencies.watchdog.error("Error during SSO $uiType authentication", throwable)
            // This is null for throwables that are not a SignOnException, and the GA event then
            // carries no code.
            val errorCode = (throwable as? SignOnException)?.formatCode()
            when (uiType) {
                is SignOnLoginUiType -> {
                    dependencies.loginTracker.eventTracking.value.track(
                        GaEvent(
                            ScreenNames.ONBOARDING_LOGIN,
                            ErrorType.ONBOARDING_LOGIN_ERROR,
                            errorCode
                        )
                    )
                }
                is SignOnRegisterUiType -> {
                    dependencies.loginTracker.eventTracking.value.track(
                        GaEvent(
                            ScreenNames.ONBOARDING_REGISTER,
                            ErrorType.ONBOARDING_REGISTER_ERROR,
                            errorCode
                        )
                    )
                }
            }
        }

        // Terms acceptance is traced as a successful sign-in. Returning here keeps the checks
        // below from rethrowing it.
        if (throwable is RequiresTnCAcceptanceException) {
            collector.emit(
                SsoSignInState(
                    isLoading = false,
                    navigationEvent = NavigateToOnboardingTncAction(throwable.fashionPreference),
                    tracingEvent = SsoSignInTracingEvent.SUCCESS,
                )
            )
            return
        }

        // A recoverable sign-on failure caused by a failed ID token validation (its issue time is
        // checked against the device clock) may need a date/time sync
        val rootCause = throwable.cause
        // All conditions must hold, and the trusted time is only asked once the cause matches.
        val shouldSyncDateTime = rootCause is AuthorizationException &&
            throwable is SignOnFlowRecoverableException &&
            rootCause.type == AuthorizationException.TYPE_GENERAL_ERROR &&
            rootCause.code == AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR.code &&
            dependencies.multiplexedCallback.isTrustedTimeStale()
        // The original throwable is not passed to the new exception here.
        if (shouldSyncDateTime) throw RequiresDateTimeSyncException()

        // A SignOnAuthTokensCorruptedException is only logged and tracked above, so returning
        // normally emits no state for it.
        if (throwable !is SignOnAuthTokensCorruptedException) throw throwable
    }

}
