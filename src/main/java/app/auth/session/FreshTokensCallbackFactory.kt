/*
 * Receives AppAuth's fresh-token result and hands it, with the request's shared refs and latch, to
 * owner.executor as a FreshTokensCallback, so the refs are filled and the state saved on that
 * executor rather than on the thread AppAuth calls back on.
 */
package app.auth.session

import kotlin.jvm.internal.Ref
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import java.util.concurrent.CountDownLatch

class FreshTokensCallbackFactory(
    private val requestId: Int,
    private val owner: AuthSession,
    private val latch: CountDownLatch,
    private val exceptionRef: Ref.ObjectRef<Exception?>,
    private val accessTokenRef: Ref.ObjectRef<String?>,
    private val idTokenRef: Ref.ObjectRef<String?>
) : AuthState.AuthStateAction {

    override fun execute(accessToken: String?, idToken: String?, exception: AuthorizationException?) {
        owner.executor.execute(
            FreshTokensCallback(
                requestId,
                exceptionRef,
                exception,
                accessTokenRef,
                accessToken,
                idTokenRef,
                idToken,
                owner,
                latch
            )
        )
    }
}
