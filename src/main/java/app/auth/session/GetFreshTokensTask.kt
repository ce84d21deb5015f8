/*
 * Starts one fresh-token request for AuthSession and arranges for the latch to be counted down
 * once with the outcome in the refs. An unauthenticated session or a missing authState fails at
 * once with an SsoException; otherwise the token refresh is forced and the work is handed to
 * AppAuth through FreshTokensCallbackFactory, whose callback fills the refs and releases the
 * latch.
 */
package app.auth.session

import app.logging.WidgetLogger
import app.sso.SsoLogger
import de.fenrorel.sso.exceptions.SsoException
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

class GetFreshTokensTask(
    private val requestId: Int,
    private val owner: AuthSession,
    private val latch: CountDownLatch,
    private val exceptionRef: Ref.ObjectRef<Exception?>,
    private val accessTokenRef: Ref.ObjectRef<String?>,
    private val idTokenRef: Ref.ObjectRef<String?>
) : Runnable {

    override fun run() {
        if (!owner.isAuthenticated()) {
            WidgetLogger.logger.warning("getFreshTokens(): Not authenticated (#$requestId)")
            exceptionRef.element = SsoException("getFreshTokens() failed. The user is not authenticated.", null)
            latch.countDown()
            return
        }
        val authState = owner.authState
        if (authState != null) {
            // Marking the tokens as needing refresh makes performActionWithFreshTokens refresh
            // them instead of handing back the cached ones.
            authState.needsTokenRefresh = true
        }
        WidgetLogger.logger.info("Calling performActionWithFreshTokens() (#$requestId)")
        try {
            val currentAuthState = owner.authState
            if (currentAuthState != null) {
                currentAuthState.performActionWithFreshTokens(
                    owner.clientAuthentication, FreshTokensCallbackFactory(
                        requestId,
                        owner,
                        latch,
                        exceptionRef,
                        accessTokenRef,
                        idTokenRef
                    )
                )
                // The latch is left for the callback to release; counting down here would let the
                // waiter read the refs before they are set.
                return
            }
            exceptionRef.element = SsoException("getFreshTokens() failed. The user is not authenticated.", null)
            latch.countDown()
        } catch (e: Exception) {
            // The call threw, so the error is recorded in exceptionRef and the waiter is released here.
            SsoLogger.logError(owner.context, "getFreshTokens(): call to performActionWithFreshTokens() failed (#$requestId)", e)
            exceptionRef.element = e
            latch.countDown()
        }
    }
}
