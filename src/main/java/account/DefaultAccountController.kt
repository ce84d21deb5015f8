package account

import app.ui.base.PreconditionContext
import de.fenrorel.lounge.network.exception.UnauthorizedError
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import repository.AccountInteractor
import ssosession.SessionManager
import kotlin.coroutines.coroutineContext

/**
 * verify() fails with UnauthorizedError when the screen needs a signed-in session (its
 * PreconditionContext says so; a check without one needs it) and nobody is signed in.
 */
class DefaultAccountController(
    private val dispatcherProvider: DispatcherProvider,
    private val sessionManager: SessionManager,
    private val accountInteractor: AccountInteractor,
) : AccountController {

    override suspend fun verify() {
        val requiresSession = coroutineContext[PreconditionContext]?.requiresAuthenticatedSession ?: true
        if (!requiresSession) return
        // The stored tokens are read from disk.
        val loggedIn = withContext(dispatcherProvider.io) { accountInteractor.isLoggedIn() }
        if (!loggedIn) throw UnauthorizedError(null)
    }
}
