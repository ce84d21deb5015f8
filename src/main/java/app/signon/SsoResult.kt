package app.signon

import app.sso3.EmptyState
import app.sso3.FailureState
import app.sso3.LoadingState
import app.sso3.SignOnState
import net.openid.appauth.AuthorizationException

/**
 * What the SSO session hands its lifecycle observers after a sign-in attempt: whether the attempt
 * has finished, and the error it finished with, if any.
 */
class SsoResult(val isCompleted: Boolean, val error: Throwable? = null) {

    /**
     * The sign-on flow's state of this result: LoadingState (signed on) without an error, EmptyState when the user left
     * the sign-in page, else FailureState.
     */
    fun toSignOnState(): SignOnState = when (val cause = error) {
        null -> LoadingState.INSTANCE
        AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> EmptyState.INSTANCE
        is IllegalStateException -> FailureState(cause)
        else -> FailureState(IllegalStateException(cause))
    }
}
