package account

import android.content.Context
import android.content.Intent
import app.address.AppDomainLinkHandler
import app.address.SessionRefreshTask
import app.helpers.TaggedWrapper
import app.ui.base.PreconditionContext
import app.ui.base.PreconditionErrorHandler
import de.fenrorel.lounge.network.exception.UnauthorizedError
import de.fenrorel.lounge.config.exception.RequiresForceUpdateError
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
import de.fenrorel.lounge.ui.exception.NoCountrySelectedError
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import repository.AccountInteractor
import ssosession.SessionManager
import kotlin.coroutines.coroutineContext

/**
 * verify() fails with UnauthorizedError when the screen needs a signed-in session (its
 * PreconditionContext says so; a check without one needs it) and nobody is signed in, not even after the
 * context's link, when it is a newsletter link, has signed its reader in. Its error
 * handler takes the failures that a screen can't mend itself: no country chosen opens the
 * country chooser, no session opens onboarding, each with the screen's link to go on to, and a
 * config that no longer supports this app version opens the force-update screen.
 */
class DefaultAccountController(
    private val dispatcherProvider: DispatcherProvider,
    private val sessionManager: SessionManager,
    private val accountInteractor: AccountInteractor,
    private val appNavigator: TaggedWrapper,
    private val linkHandler: AppDomainLinkHandler,
) : AccountController {

    override suspend fun verify() {
        val context = coroutineContext[PreconditionContext]
        val requiresSession = context?.requiresAuthenticatedSession ?: true
        if (!requiresSession) return
        // The stored tokens are read from disk.
        var loggedIn = withContext(dispatcherProvider.io) { accountInteractor.isLoggedIn() }
        val link = context?.uri
        // A newsletter link signs its reader in with the hash that it carries (the link handler's session
        // refresh, which blocks) before the session is checked again.
        if (!loggedIn && link?.getQueryParameter("__newsletter") != null) {
            loggedIn = withContext(dispatcherProvider.io) {
                SessionRefreshTask(linkHandler, link, true).run()
                accountInteractor.isLoggedIn()
            }
        }
        if (!loggedIn) throw UnauthorizedError(null)
    }

    override fun errorHandler(): PreconditionErrorHandler = PreconditionErrorHandler { context, throwable ->
        when (throwable) {
            is NoCountrySelectedError -> {
                val appContext = appNavigator.target as Context
                // A new task, with the same raw flags as the navigator's openOnBoarding.
                appContext.startActivity(TelveRiaActivity.createIntent(appContext, context.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                true
            }
            is UnauthorizedError -> {
                appNavigator.openOnBoarding(context.uri, null)
                true
            }
            is RequiresForceUpdateError -> {
                val appContext = appNavigator.target as Context
                appContext.startActivity(ForceUpdateActivity.createIntent(appContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                true
            }
            else -> false
        }
    }
}
