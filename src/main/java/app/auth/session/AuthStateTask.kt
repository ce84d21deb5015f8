/*
 * Performs one auth-state step of AuthSession, chosen by mode: reload on resume, first load on
 * create, or logout. Each branch reads or replaces owner.authState and reports what changed by
 * posting an AuthEvent to owner.authStateLiveData. The reload branch posts at most one event, and
 * the first-load branch also releases owner.initLatch for code waiting on initialisation. Loading
 * is skipped once the session is stopped or destroyed; logout runs regardless.
 */
package app.auth.session

import app.auth.AccountSwitched
import app.auth.AuthEvent
import app.auth.Authenticated
import app.auth.SessionRefreshed
import app.auth.Unauthenticated
import app.logging.WidgetLogger
import app.sso.SsoLogger

class AuthStateTask(
    private val owner: AuthSession,
    private val mode: Int
) : Runnable {

    // mode 0: reload on resume, mode 1: initial load on create, otherwise: logout
    override fun run() {
        when (mode) {
            0 -> {
                if (!owner.stopped.get() && !owner.destroyed.get()) {
                    WidgetLogger.logger.info("onResume(): loading latest authState")
                    // The status and both tokens are captured before the reload so they can be
                    // compared with the loaded state.
                    val wasAuthenticated = owner.isAuthenticated()
                    val currentAccessToken = owner.authState?.accessToken
                    val currentIdToken = owner.authState?.idToken
                    owner.authState = owner.loadAuthState()
                    val isAuthenticatedNow = owner.isAuthenticated()
                    val liveData = owner.authStateLiveData
                    // A change in status wins: true before and false after posts Unauthenticated
                    // and nothing else.
                    if (isAuthenticatedNow != wasAuthenticated) {
                        liveData.postValue(if (owner.isAuthenticated()) Authenticated else Unauthenticated)
                    } else {
                        if (currentAccessToken != null) {
                            // An account switch needs an access token before and after; the
                            // decoded values are compared, and a missing token on either side
                            // falls through to the refresh check.
                            val currentUserId = owner.catalogAdapter.decodeToken(currentAccessToken)
                            val newAccessToken = owner.authState?.accessToken
                            if (newAccessToken != null) {
                                val newUserId = owner.catalogAdapter.decodeToken(newAccessToken)
                                if (owner.isAuthenticated() && currentUserId != newUserId) {
                                    WidgetLogger.logger.warning("Account switched, notifying consumers...")
                                    liveData.postValue(AccountSwitched(currentAccessToken, currentIdToken))
                                    return
                                }
                            }
                        }
                        if (owner.isAuthenticated()) {
                            // Unchanged tokens post nothing; a new access token for the same user
                            // posts SessionRefreshed.
                            if (owner.authState?.idToken == currentIdToken &&
                                owner.authState?.accessToken == currentAccessToken
                            ) {
                                return
                            }
                            liveData.postValue(SessionRefreshed)
                        }
                    }
                }
                return
            }
            1 -> {
                if (!owner.stopped.get() && !owner.destroyed.get()) {
                    WidgetLogger.logger.info("onCreate(): loading latest authState")
                    owner.authState = owner.loadAuthState()
                }
                val authEvent: AuthEvent = if (owner.isAuthenticated()) Authenticated else Unauthenticated
                val liveData = owner.authStateLiveData
                if (liveData.value != authEvent) {
                    liveData.postValue(authEvent)
                }
                // Reached even when loading was skipped, so waiters on the latch are released
                // either way.
                owner.initLatch.countDown()
                return
            }
            else -> {
                owner.authState = null
                try {
                    owner.authStateStore.persist(null)
                } catch (e: Exception) {
                    // A failed write is only logged; Unauthenticated is still posted.
                    SsoLogger.logError(owner.context, "Failed to persist auth state during logout", e)
                }
                owner.authStateLiveData.postValue(Unauthenticated)
                return
            }
        }
    }
}
