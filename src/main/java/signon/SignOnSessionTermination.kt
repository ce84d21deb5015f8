package signon

import io.reactivex.rxjava3.core.Completable
import ssosession.SessionManager

/** Ends the single sign-on session on logout (AuthenticationDataSourceImpl.logout): the session's tokens are dropped. */
class SignOnSessionTermination(private val sessionManager: SessionManager) {

    fun terminate(): Completable = Completable.fromAction { sessionManager.clearTokens() }
}
