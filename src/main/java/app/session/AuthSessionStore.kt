package app.session

import android.content.Context
import app.callbacks.SessionCallbacks
import app.coroutines3.AppDomainPreferences
import app.libversion.TypedHolder
import app.log.MultiplexedCallback
import app.resources2.ResourceText
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class AuthSessionStore(
    private val appDomainStorage: AppDomainPreferences,
    private val analyticsTracker: TypedHolder,
    private val context: Context,
    private val watchdog: Watchdog,
    private val resourceProvider: ResourceText
) : AppSession {
    private val callbacks = SessionCallbacks(this)

    private val lazyCache = lazy(androidx.compose.runtime.tooling.c_2(21))
    /**
     * Null until assigned; construction never sets it.
     */
    private var router: MultiplexedCallback? = null


    companion object {
        /**
         * One list shared by all instances; only the email permission is requested.
         */
        private val REQUESTED_PERMISSIONS = arrayListOf("email")
    }
}
