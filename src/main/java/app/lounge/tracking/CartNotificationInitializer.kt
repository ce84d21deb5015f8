/*
 * Shows cart timer dialogs from a stream of remaining seconds and starts a cart foreground
 * notification service when an activity starts with time left on the cart. initialize subscribes
 * to the remaining-seconds stream and stores the Disposable in the manager's state. It turns each
 * value into a CartTimerEvent's current notification, keeps only relevant ones, and passes them to
 * showCartNotificationDialog. It then sets statusFlow to STOP, and onActivityStarted switches it
 * to START once the service is launched.
 */
package app.lounge.tracking

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.cart.notification.CartNotificationAction
import app.cart.notification.CartNotificationManager
import app.cart3.CartActionFunction
import cart.CartTimerEvent
import common.ActivityLifecycleListener
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.cart.notification.CartNotificationService

private const val SECONDS_IN_MINUTE = 60

class CartNotificationInitializer(private val cartNotificationManager: CartNotificationManager) : ActivityLifecycleListener {

    override fun initialize() {
        cartNotificationManager.apply {
            // distinctUntilChanged drops repeats in a row, so notifications A, A, B show the
            // dialog for A once and then for B.
            state = cartService.observeRemainingSeconds()
                .map { (CartActionFunction(cartService, 0)(it) as CartTimerEvent).currentValidNotification }
                .filter { event -> event.isNotificationRelevant }
                .distinctUntilChanged()
                .subscribe(this::showCartNotificationDialog) { }
            statusFlow.value = CartNotificationAction.STOP
        }
    }

    override fun onActivityStarted(activity: Activity) {
        cartNotificationManager.apply {
            // Without tokens no service starts.
            if ((authenticationDataSource as AuthenticationDataSourceImpl).hasTokens()) {
                try {
                    val cart = cartService.cartDetails
                    // A missing cart and a null remaining time are both treated as no time left.
                    val seconds = if (cart != null) cartService.remainingSeconds(cart) else null
                    if (seconds == null) {
                        // apply is inline, so this return leaves onActivityStarted itself and the
                        // service is not started.
                        return
                    }
                    // The check below passes only from 60 seconds on: 59 seconds starts nothing,
                    // 90 seconds starts the service.
                    val minutes = seconds / SECONDS_IN_MINUTE
                    // at least one full minute is left
                    if (minutes >= 1) {
                        watchdog.log("starting cart foreground service")
                        ContextCompat.startForegroundService(context, Intent(context, CartNotificationService::class.java))
                        statusFlow.value = CartNotificationAction.START
                    }
                } catch (@Suppress("TooGenericExceptionCaught") e: RuntimeException) {
                    // Failures are logged and not rethrown.
                    watchdog.warning(e, "Failed to start cart notification service")
                }
            }
        }
    }

    override fun onAppDestroyed(activity: Activity) {
        // The remaining-seconds subscription that shows the dialog ends with the app's last activity.
        cartNotificationManager.state?.dispose()
    }
}
