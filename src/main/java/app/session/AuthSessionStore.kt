/*
 * Holds the session's storage, tracking, context and resource dependencies, together with the
 * callbacks and the router that a finished Facebook login consults.
 */
package app.session

import android.content.Context
import app.account3.FacebookAuthenticator
import app.callbacks.SessionCallbacks
import app.coroutines3.AppDomainPreferences
import app.libversion.TypedHolder
import app.log.MultiplexedCallback
import app.resources2.ResourceText
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class AuthSessionStore(
    val appDomainStorage: AppDomainPreferences,
    val analyticsTracker: TypedHolder,
    val context: Context,
    private val watchdog: Watchdog,
    private val resourceProvider: ResourceText
) : AppSession {
    /**
     * Built with this during construction, before the properties below are initialized, so
     * anything SessionCallbacks reads from them in its constructor still sees them unset.
     */
    val callbacks = SessionCallbacks(this)

    private val lazyCache = lazy(androidx.compose.runtime.tooling.c_2(21))
    /**
     * Stays null until assigned from outside, and while it is null a successful login has no
     * effect.
     */
    var router: MultiplexedCallback? = null

    /**
     * The Facebook login results: the access token goes to the authenticator registered as router
     * (FacebookAuthenticator's token result); a cancelled or failed login reports nothing.
     */
    val loginCallback = object : FacebookCallback<LoginResult> {
        // The target must be null or a FacebookAuthenticator, because any other type makes the
        // cast throw ClassCastException; a null target or eventLogger skips the call.
        override fun onSuccess(result: LoginResult) {
            (router?.target as FacebookAuthenticator?)?.eventLogger?.invoke(result.accessToken.token)
        }

        override fun onCancel() = Unit

        override fun onError(error: FacebookException) = Unit
    }


    companion object {
        /**
         * A single mutable list that every instance shares through the companion object.
         */
        val REQUESTED_PERMISSIONS = arrayListOf("email")
    }
}
