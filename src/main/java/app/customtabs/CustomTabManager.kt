package app.customtabs

import Hi.o_2
import Nj.f_2
import android.content.Context
import androidx.lifecycle.F_2
import app.support2.a_2
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.advice.json.D_2
import kj.L
import kj.O_2
import kj.i0_2
import app.push.g_2
import app.push.i_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

class CustomTabManager(watchdog: Watchdog) {

    val watchdog = watchdog
    /**
     * A CountDownLatch of 1 opens once and cannot be reset.
     */
    val connectedLatch: CountDownLatch = CountDownLatch(1)

    var customTabClient: g_2? = null
    val serviceCallback = f_2(1, this)
    val tabCallbacks = D_2(14)

    fun bindCustomTabService(activityContext: Context) {
        // Any context that is not an F_2 fails here with IllegalArgumentException.
        require(activityContext is F_2)
        // Registered before the bind attempt, so it is in place even when binding throws.
        activityContext.lifecycle.a(ServiceUnbinder(this, activityContext))
        try {
            g_2.a(
                activityContext,
                g_2.b(activityContext, a_2.A("com.android.chrome")),
                serviceCallback
            )
        } catch (e: Exception) {
            // Binding only counts as an error when some custom tab provider is installed.
            if (g_2.b(activityContext, null).isNullOrEmpty()) {
                watchdog.error("No custom tab client available", e)
            } else {
                watchdog.error(e)
            }
        }
    }

    suspend fun connectCustomTab(activityContext: Context): i_2? {
        var error: Exception? = null
        try {
            bindCustomTabService(activityContext)

            // Waits off the main thread until the service connection is established.
            L(O_2.c, i0_2(o_2(28, this), null))

            // Null when no client has been set by the time the wait ends.
            return customTabClient?.c(tabCallbacks)
        } catch (e: Exception) {
            error = e
        }

        // Other failures are dropped without logging; every failure path returns null.
        if (error is TimeoutException || error is InterruptedException) {
            watchdog.warning("CustomTab connection timed Out")
        }
        return null
    }
}
