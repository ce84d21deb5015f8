package de.fenrorel.lounge.cart.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.cart.notification.CallbackAdapter
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.ui.notification.NotificationBuilder
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The reserved cart's foreground service, started by CartNotificationInitializer when an activity
 * starts with at least a minute left: it shows the handler's notification, one per remaining
 * minute, each opening the cart, and stops itself when the handler's stream completes.
 * CartComponent.inject (CartNotificationService_MembersInjector) sets its fields.
 */
class CartNotificationService : Service() {

    lateinit var notificationHandler: CartNotificationHandler

    lateinit var notificationBuilder: NotificationBuilder

    lateinit var linkService: LinkService

    private var subscription: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service started with startForegroundService must enter the foreground at once.
        startForeground(NOTIFICATION_ID, notificationBuilder.build(this, NOTIFICATION_ID, null, null, cartUri(null), true))
        subscription?.dispose()
        subscription = notificationHandler.getNotificationDataStream().subscribe(
            { data ->
                val notification = notificationBuilder.build(
                    this, NOTIFICATION_ID, data.title, data.message, cartUri(data.event.currentValidNotification), data.shouldNotAlert
                )
                startForeground(NOTIFICATION_ID, notification)
            },
            { error ->
                Timber.w(error)
                stopSelf()
            },
            { CallbackAdapter(0, this).run() }
        )
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        subscription?.dispose()
        notificationHandler.stop()
        super.onDestroy()
    }

    private fun cartUri(event: de.fenrorel.lounge.cart.domain.CartEvent?) =
        linkService.nativeBuilder(Source.LocalNotification).cart(event)

    companion object {
        // Apart from the expired articles notification's id 1.
        const val NOTIFICATION_ID = 2

        /** Read by TaskAdapter's notification kind before it builds one. */
        const val INIT_FLAG = 0
    }
}
