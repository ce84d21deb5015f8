/*
 * Delivers the result of a fresh-token request back to the waiting caller: it stores the error and
 * both tokens in the shared refs, saves the owner's current authState, then releases the latch.
 * Counting down last means the waiter, once await returns, sees all three refs set. A failed save
 * is only logged and leaves exceptionRef as the request reported it.
 */
package app.auth.session

import app.logging.WidgetLogger
import app.sso.SsoLogger
import kotlin.jvm.internal.Ref
import net.openid.appauth.AuthorizationException
import java.util.concurrent.CountDownLatch

class FreshTokensCallback(
    private val requestId: Int,
    private val exceptionRef: Ref.ObjectRef<Exception?>,
    private val exception: AuthorizationException?,
    private val accessTokenRef: Ref.ObjectRef<String?>,
    private val accessToken: String?,
    private val idTokenRef: Ref.ObjectRef<String?>,
    private val idToken: String?,
    private val owner: AuthSession,
    private val latch: CountDownLatch
) : Runnable {

    override fun run() {
        WidgetLogger.logger.info("performActionWithFreshTokens() callback invoked (#$requestId)")
        exceptionRef.element = exception
        accessTokenRef.element = accessToken
        idTokenRef.element = idToken
        try {
            owner.authStateStore.persist(owner.authState)
        } catch (e: Exception) {
            SsoLogger.logError(owner.context, "performActionWithFreshTokens() succeeded, but failed to persist authState (#$requestId)", e)
        }
        WidgetLogger.logger.info("performActionWithFreshTokens(): Exiting callback (#$requestId)")
        latch.countDown()
    }
}
