/*
 * Turns a stream of cart timer events into notification titles and messages, which it pushes to a
 * BehaviorSubject that getNotificationDataStream returns. That call subscribes to an A/B flag, to
 * the shared timer events and to a one-time tracking chain, all held in compositeDisposable. Each
 * event that still has at least a minute left and falls in a new whole minute becomes text, either
 * the personalised test variant or the default. The first event that fails that check completes
 * the chain, and stop then clears every subscription and completes the output stream.
 */
package de.fenrorel.lounge.cart.notification

import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.domain.CartEvent
import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.cart.domain.CartTimerEvent
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.tracking.AbTestController
import de.fenrorel.lounge.tracking.notification.NotificationTracker
import de.fenrorel.lounge.ui.RxUtilProvider
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import zloungex.messageFormat

class CartNotificationHandler(
    private val cartService: CartService,
    private val customerProfileProvider: CustomerProfileProvider,
    private val abTestController: AbTestController,
    private val notificationTracker: NotificationTracker,
    private val resourceProvider: AndroidResourceProvider,
    private val rxUtil: RxUtilProvider
) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the currentValidNotification of the last emitted data, so getNotificationData can mark
     * a repeat of the same notification as shouldNotAlert.
     */
    private var lastEvent: CartEvent? = null
    /**
     * getNotificationData takes the latest flag through firstOrError, so it waits until the A/B
     * flag has emitted at least once.
     */
    private val isNotificationExperimentParticipant: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * A BehaviorSubject, so a subscriber that arrives late still gets the most recent
     * notification.
     */
    private val notificationStream = BehaviorSubject.create<NotificationData>()

    fun getNotificationDataStream(): Observable<NotificationData> {

        compositeDisposable.add(abTestController.getBoolean("abandonedCartMessage", false)
            .subscribe { isNotificationExperimentParticipant.onNext(it) })

        // share lets the notification chain and the tracking chain run on one upstream
        // subscription.
        val timerEventStream: Observable<CartTimerEvent> = cartService
            .getCartTimerEvents()
            .share()

        // Events are compared in whole minutes: 150s and 125s both give 2, so only the first is
        // emitted, while 119s gives 1 and passes. takeWhile completes at the first expired or
        // sub-minute event, which triggers stop.
        val coldNotificationStream = timerEventStream
            .takeWhile { shouldShowNotification(it) }
            .distinctUntilChanged { prev, curr -> prev.remainingSeconds / SECONDS_IN_ONE_MINUTE == curr.remainingSeconds / SECONDS_IN_ONE_MINUTE }
            .flatMap { getNotificationData(it) }
            .doOnComplete { stop() }
            .subscribeOn(rxUtil.getNetworkScheduler())

        compositeDisposable.add(coldNotificationStream.subscribe(
            { showNotification(it) },
            { ErrorLogger.logError(it) }
        ))

        // firstElement means only the first eligible event is tracked, even though later events
        // keep producing notifications.
        compositeDisposable.add(timerEventStream
            .filter { shouldShowNotification(it) }
            .firstElement()
            .subscribe(
                { notificationTracker.trackCartExpiryNotificationShown() },
                { ErrorLogger.logAnyError(it) }
            ))

        return notificationStream
    }

    private fun showNotification(notification: NotificationData) {
        // Recorded before emitting, so the next event's shouldNotAlert compares against this one.
        lastEvent = notification.event.currentValidNotification
        notificationStream.onNext(notification)
    }

    private fun getNotificationData(timerEvent: CartTimerEvent): Observable<NotificationData> {
        return isNotificationExperimentParticipant.firstOrError()
            .flatMap { if (it) getTestVariantMessage(timerEvent) else getDefaultMessage(timerEvent) }
            .map { (title, message) ->
                NotificationData(
                    title = title,
                    message = message,
                    event = timerEvent,
                    shouldNotAlert = timerEvent.currentValidNotification == lastEvent
                )
            }
            .toObservable()
    }

    private fun getDefaultMessage(timerEvent: CartTimerEvent): Single<Pair<String, String>> {
        val remainingMinutes = timerEvent.remainingSeconds / SECONDS_IN_ONE_MINUTE
        val notificationTitle = resourceProvider.getString(R.string.cart_notification_title)
        // Both 0 and 1 minute use the one-minute text with "1". For 300s, 300 / 60 = 5 fills the
        // about-to-expire text with "5".
        val messageContent: String = when (remainingMinutes) {
            1, 0 -> resourceProvider.getString(R.string.cart_one_minute_to_expire_notification)
                .messageFormat("1")
            else -> resourceProvider.getString(R.string.cart_about_to_expire_notification)
                .messageFormat("$remainingMinutes")
        }

        return Single.just(Pair(notificationTitle, messageContent))
    }

    private fun getTestVariantMessage(timerEvent: CartTimerEvent): Single<Pair<String, String>> {
        // Needs both the name and the cart lookup to succeed. If either one errors,
        // onErrorResumeNext returns the default message.
        return Single.zip(
            getVariantTitle(),
            getVariantDescription(timerEvent),
            BiFunction { notificationTitle: String, notificationDescription: String ->
                Pair(
                    notificationTitle,
                    notificationDescription
                )
            }
        )
            .onErrorResumeNext { getDefaultMessage(timerEvent) }
    }

    private fun getVariantTitle(): Single<String> {
        return customerProfileProvider.customer.map { customer ->
            resourceProvider.getString(R.string.cart_notification_title_user_first_name_included)
                .messageFormat(customer.firstName)
        }
    }

    /**
     * Uses the brand of the highest-priced item across all campaigns. If there are no items there
     * is no maximum, so the chain errors and the default message is used.
     */
    private fun getVariantDescription(timerEvent: CartTimerEvent): Single<String> {
        return cartService.getCachedCart()
            // find the most expensive item in the cart for the notification message
            .map { cartDomainModel ->
                cartDomainModel.campaigns.flatMap { it.items }
                    .maxBy { it.price }
            }
            .map {
                resourceProvider.getString(R.string.cart_about_to_expire_notification_category_name_included)
                    .messageFormat(it.brand.orEmpty(), toRemainingMinutes(timerEvent).toString())
            }
            .firstOrError()
    }

    /**
     * False when the cart has expired or less than 60s remain. For example, 59 / 60 = 0 returns
     * false.
     */
    private fun shouldShowNotification(timerEvent: CartTimerEvent) =
        timerEvent.currentValidNotification != CartEvent.CartExpired
                && timerEvent.remainingSeconds / SECONDS_IN_ONE_MINUTE != 0

    /**
     * Negative or zero seconds give 0. For example, 130s gives 2.
     */
    private fun toRemainingMinutes(timerEvent: CartTimerEvent): Int {
        return if (timerEvent.remainingSeconds > 0) {
            timerEvent.remainingSeconds / SECONDS_IN_ONE_MINUTE
        } else 0
    }

    fun stop() {
        // Clearing disposes the timer subscriptions, so no further events reach showNotification.
        compositeDisposable.clear()
        notificationStream.onComplete()
    }

    /**
     * shouldNotAlert tells the consumer this update repeats the last notification type, so it can
     * update the notification without alerting again.
     */
    data class NotificationData(
        val title: String,
        val message: String,
        val event: CartTimerEvent,
        val shouldNotAlert: Boolean
    )

    companion object {
        /**
         * Used with integer division, which drops the leftover seconds.
         */
        private const val SECONDS_IN_ONE_MINUTE = 60
    }
}
