package de.fenrorel.lounge.cart.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.cart.notification.CartNotificationServiceState
import app.cart.notification.NotificationData
import app.cart3.CartActionFunction
import app.cart3.CartManager
import app.di3.AppComponent2
import app.notification2.NotificationBuilder
import app.resources2.ResourceText
import app.text.formatString
import cart.CartTimerEvent
import component.ComponentProvider
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.disposables.Disposable

/**
 * The reserved cart's foreground service, started by CartNotificationInitializer when an activity
 * starts with at least a minute left: each tick of the cart's countdown with a full minute left
 * posts the reservation notice (the remaining minutes), opening the cart; the service stops itself
 * when the countdown ends. Its fields come from the application's component when it is created.
 */
class CartNotificationService : Service() {

    /** The older generation's handler, set only by CartComponent (CartNotificationService_MembersInjector). */
    lateinit var notificationHandler: CartNotificationHandler

    internal lateinit var notificationBuilder: NotificationBuilder

    lateinit var linkService: LinkService

    lateinit var watchdog: Watchdog

    lateinit var cartService: CartManager

    lateinit var resourceProvider: ResourceText

    lateinit var serviceState: CartNotificationServiceState

    private var lastCartEvent: CartEvent? = null

    private var subscription: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        val component = (application as ComponentProvider).generatedComponent() as AppComponent2
        notificationBuilder = component.createNotificationPoster()
        linkService = component.createLinkService()
        watchdog = component.watchdog.get()
        cartService = component.cartManager.get() as CartManager
        resourceProvider = component.resourceProvider.get()
        serviceState = component.cartNotificationState.get() as CartNotificationServiceState
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        subscription?.dispose()
        subscription = cartService.observeRemainingSeconds()
            .map { CartActionFunction(cartService, 0)(it) as CartTimerEvent }
            // Whole minutes: below a full minute the notice ends.
            .takeWhile { it.remainingSeconds / 60 != 0 }
            .map { notificationData(it) }
            .map { buildNotification(it) }
            .subscribe(::postNotification, { watchdog.error("error emitting cart notification timer", it) }, ::stopSelf)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    /** Title and remaining minutes; 90 s and 30 s both read "1", so the text never reads zero. Alerts once per stage. */
    private fun notificationData(event: CartTimerEvent): NotificationData {
        val minutes = event.remainingSeconds / 60
        val title = resourceProvider.getString(R.string.cart_product_card_limit_reserved_banner)
        val message = if (minutes != 0 && minutes != 1) {
            resourceProvider.getString(R.string.cart_express_card_limit_reserved_text_remaining_minutes).formatString(minutes.toString())
        } else {
            resourceProvider.getString(R.string.cart_express_card_limit_reserved_text_remaining_minute).formatString("1")
        }
        val shouldNotAlert = event.currentValidNotification == lastCartEvent
        lastCartEvent = event.currentValidNotification
        return NotificationData(title, message, event, shouldNotAlert)
    }

    private fun buildNotification(data: NotificationData): Notification = notificationBuilder.build(
        1,
        data.title,
        data.message,
        // The cart link with the stage's name as its cartEvent parameter.
        linkService.nativeBuilder(Source.LocalNotification).cart(null).buildUpon()
            .appendQueryParameter("cartEvent", data.event.currentValidNotification.toString()).build(),
        NotificationChannel.Alerts,
        data.shouldNotAlert
    )

    fun postNotification(notification: Notification) {
        startForeground(NOTIFICATION_ID, notification)
        serviceState.setState(CartNotificationServiceLifecycle.State.FOREGROUND)
    }

    companion object {
        // Apart from the expired articles notification's id 1.
        const val NOTIFICATION_ID = 2

        /** Read by TaskAdapter's notification kind before it builds one. */
        const val INIT_FLAG = 0
    }
}
