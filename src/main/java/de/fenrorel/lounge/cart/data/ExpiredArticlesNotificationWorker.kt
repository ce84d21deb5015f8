/*
 * Background work that checks how many expired cart articles are still available. If there is at
 * least one, it may post a local notification. showNotification first checks a remote experiment,
 * then snoozes the expired-basket reminder and checks a keep-in-cart flag. It then tracks an
 * analytics event and builds a tagged deep link into recent articles. Last, it posts a pluralized
 * message with the first article image as the large icon.
 */
package de.fenrorel.lounge.cart.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.deeplink.LinkResolver
import app.customer.sync.GaEvent
import app.enums.TrackingBusHolder
import app.experiment.KeepArticleInCartFlagRepository
import app.notification2.DeeplinkUriBuilder
import app.notification2.NotificationPoster
import app.recent.AvailableArticleCounter
import app.recent.ExpiredBasketNotificationDelegate
import app.recent.RecentArticleImages
import app.resources2.ResourceText
import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.config.ExpiredArticlePushNotificationExperiment
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import java.util.concurrent.CancellationException

internal class ExpiredArticlesNotificationWorker(
    context: Context,
    params: WorkerParameters,
    private val getAvailableExpiredCartItemsCount: AvailableArticleCounter,
    private val getLastAvailableExpiredArticleImage: RecentArticleImages,
    private val expiredBasketNotificationDelegate: ExpiredBasketNotificationDelegate,
    private val keepArticleInCartExperimentProvider: KeepArticleInCartFlagRepository,
    private val notificationBuilder: NotificationPoster,
    private val notificationUrlBuilder: DeeplinkUriBuilder,
    private val expiredArticlesNotificationTracker: TrackingBusHolder,
    private val resourceProvider: ResourceText,
    private val linkService: LinkResolver,
    private val abTestController: ExperimentRepository,
    private val watchdog: Watchdog,
) : CoroutineWorker(context, params) {

    /**
     * Any failure other than cancellation is reported to the watchdog, and the work still ends as
     * success, so it is not retried.
     */
    override suspend fun doWork(): Result {
        try {
            getAvailableExpiredCartItemsCount.countAvailable().let { availableArticleCount ->
                if (availableArticleCount > 0) {
                    showNotification(availableArticleCount)
                }
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation still stops the worker.
            if (e is CancellationException) {
                throw e
            }
            watchdog.error(e)
        }

        return Result.success()
    }

    suspend fun showNotification(availableArticleCount: Int) {

        val isExpiredArticlesNotificationEnabled = abTestController.resolveValue<Boolean?>(
            ExpiredArticlePushNotificationExperiment.INSTANCE
        )
        // Only an explicit false stops the flow. A null, meaning unresolved, carries on as if
        // enabled.
        if (isExpiredArticlesNotificationEnabled == false) {
            return
        }
        // This runs before the keep-in-cart check, so the snooze happens even when that flag
        // suppresses the notification.
        expiredBasketNotificationDelegate.dismissUntilTomorrow()
        if (keepArticleInCartExperimentProvider.fetchFlag().isKeepArticlesInCartM1Enabled) {
            return
        }
        // The event is tracked before the notification is built, so it is recorded even if a later
        // step throws.
        expiredArticlesNotificationTracker.trackingBus.track(
            GaEvent(
                ScreenNames.LAST_SEEN_EXPIRED_ARTICLES,
                EventElement.PUSH_NOTIFICATION,
                "expired_items_available"
            )
        )
        val deepLinkUri = linkService.createSourceLink(
            Source.LocalNotification
        )
            .uriBuilder()
            .authority("recentarticles")
            .build()
        // Adds the campaign parameters to the link the notification opens.
        val deeplinkBuilder = deepLinkUri.buildUpon()
        deeplinkBuilder.appendQueryParameter("utm_source", "CRM")
        deeplinkBuilder.appendQueryParameter("utm_campaign", UTM_CAMPAIGN)
        deeplinkBuilder.appendQueryParameter("utm_medium", "PN")
        deeplinkBuilder.appendQueryParameter("utm_content", UTM_CONTENT)

        val title = resourceProvider.getString(R.string.notification_expired_articles_title)
        // The plural form is chosen by count, and the count is formatted into it. With 3 articles,
        // the "other" form is filled with 3.
        val message = String.format(
            resourceProvider.getQuantityString(
                R.plurals.notification_expired_articles_message,
                availableArticleCount
            ),
            availableArticleCount
        )

        val notificationChannel = NotificationChannel.Alerts

        // Each run uses the same fixed tag and id. The image is loaded while the call's arguments
        // are built.
        notificationBuilder.postNotification(
            tag = EXPIRED_ARTICLES_NOTIFICATION_TAG,
            notificationId = EXPIRED_ARTICLES_NOTIFICATION_ID,
            title = title,
            text = message,
            url = deeplinkBuilder.build(),
            channel = notificationChannel,
            largeIcon = getLastAvailableExpiredArticleImage.loadFirstImage()
        )
    }

    companion object {
        private const val EXPIRED_ARTICLES_NOTIFICATION_TAG = "expired_articles_notification"
        private const val EXPIRED_ARTICLES_NOTIFICATION_ID = 1
        private const val UTM_CONTENT = "Notify Me"
        private const val UTM_CAMPAIGN = "Cart Expired"
    }
}
