/*
 * Loads a notification image with the application's image loader, then shows the notification with
 * the image converted to a bitmap, or without an image when loading fails.
 */
package app.notification2

import app.image.DrawableResponse
import app.image.FailureResponse
import app.image.ImageRequests
import common.DrawableUtils
import de.fenrorel.lounge.notification.FirebaseMessageListenerService
import de.fenrorel.lounge.notification.PigeonNotificationModel
import images.ContextUtils

internal suspend fun pigeonImageFetchContinuation(
    service: FirebaseMessageListenerService,
    imageUrl: String,
    model: PigeonNotificationModel,
) {
    val imageLoader = ContextUtils.imageLoader(service.application)
    val imageRequest = ImageRequests.imageRequestOf(imageUrl)
    when (val response = imageLoader.fetchImage(imageRequest)) {
        is DrawableResponse -> {
            FirebaseMessageListenerService.showNotification(
                service,
                model,
                DrawableUtils.toBitmap(response.drawable),
            )
        }
        is FailureResponse -> {
            // The notification is still shown on failure, only without a picture, and the error is
            // logged with the URL afterwards.
            FirebaseMessageListenerService.showNotification(service, model, null)
            service.watchdog.error("Error fetching Pigeon image: $imageUrl", response.throwable)
        }
    }
}
