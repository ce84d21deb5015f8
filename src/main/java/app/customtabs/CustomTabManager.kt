package app.customtabs

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.LifecycleOwner
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class CustomTabManager(watchdog: Watchdog) {

    val watchdog = watchdog
    /**
     * A CountDownLatch of 1 opens once and cannot be reset.
     */
    val connectedLatch: CountDownLatch = CountDownLatch(1)

    @JvmField
    var customTabClient: CustomTabsClient? = null

    /** Keeps the connected client and opens the latch that connectCustomTab waits on. */
    @JvmField
    val serviceCallback = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabClient = client
            connectedLatch.countDown()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }
    val tabCallbacks = CustomTabsCallback()

    fun bindCustomTabService(activityContext: Context) {
        // Any context that is not a LifecycleOwner fails here with IllegalArgumentException.
        require(activityContext is LifecycleOwner)
        // Registered before the bind attempt, so it is in place even when binding throws.
        activityContext.lifecycle.addObserver(ServiceUnbinder(this, activityContext))
        try {
            CustomTabsClient.bindCustomTabsService(
                activityContext,
                CustomTabsClient.getPackageName(activityContext, listOf("com.android.chrome")),
                serviceCallback
            )
        } catch (e: Exception) {
            // Binding only counts as an error when some custom tab provider is installed.
            if (CustomTabsClient.getPackageName(activityContext, null).isNullOrEmpty()) {
                watchdog.error("No custom tab client available", e)
            } else {
                watchdog.error(e)
            }
        }
    }

    suspend fun connectCustomTab(activityContext: Context): CustomTabsSession? {
        var error: Exception? = null
        try {
            bindCustomTabService(activityContext)

            // Waits off the main thread until the service connection is established.
            if (!runInterruptible(Dispatchers.IO) { connectedLatch.await(5L, TimeUnit.SECONDS) }) {
                throw TimeoutException()
            }

            // Null when no client has been set by the time the wait ends.
            return customTabClient?.newSession(tabCallbacks)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error = e
        }

        // Other failures are dropped without logging; every failure path except cancellation returns null.
        if (error is TimeoutException || error is InterruptedException) {
            watchdog.warning("CustomTab connection timed Out")
        }
        return null
    }
}
