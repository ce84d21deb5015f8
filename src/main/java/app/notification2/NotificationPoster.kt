/*
 * Builds a notification through the inherited default build and posts it under a tag and id;
 * alert-once is always off and ongoing stays false.
 */
package app.notification2

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.notification.NotificationChannel

internal class NotificationPoster(
    override val context: Context,
    override val linkBuilder: DeepLinkNavigator,
    private val notificationManager: NotificationManager,
) : NotificationBuilder {

    fun postNotification(
        tag: String,
        notificationId: Int,
        title: String,
        text: String,
        url: Uri,
        channel: NotificationChannel,
        largeIcon: Bitmap?,
    ) {
        val notification = this.build(notificationId, title, text, url, channel, false, largeIcon)
        // A later post with the same tag and id replaces this notification.
        this.notificationManager.notify(tag, notificationId, notification)
    }
}
