/*
 * Assembles a tappable notification as a default method on an interface, so implementers only
 * supply the context and the navigator that turns the link into an intent. The tap intent is
 * wrapped in a PendingIntent keyed by the notification id, and the expanded style depends on
 * whether a bitmap is given.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.support2.AppHelpers
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.notification.NotificationChannel

internal interface NotificationBuilder {
    val context: Context
    val linkBuilder: DeepLinkNavigator

    fun build(
        notificationId: Int,
        title: String,
        text: String,
        url: Uri,
        channel: NotificationChannel,
        onlyAlertOnce: Boolean,
        largeIcon: Bitmap? = null,
        ongoing: Boolean = false,
    ): Notification {
        val builder = NotificationCompat.Builder(this.context, channel.id)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setColor(AppHelpers.resolveAttributeData(this.context, R.attr.brand_primary))
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(onlyAlertOnce)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // Android 12 (S) and later require a mutability flag on every PendingIntent, so
        // FLAG_MUTABLE is added only there.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        val intent = this.linkBuilder.getIntent(url, true, false)
        // The notification id doubles as the request code, so each id gets its own PendingIntent;
        // with FLAG_UPDATE_CURRENT, posting a repeat id updates the existing one's extras.
        builder.setContentIntent(
            PendingIntent.getActivity(
                this.context,
                notificationId,
                intent,
                flags,
            ),
        )
        builder.setSmallIcon(R.drawable.ic_lounge_notification)
        builder.setOngoing(ongoing)
        val style = if (largeIcon == null) {
            NotificationCompat.BigTextStyle().also {
                it.setBigContentTitle(title)
                it.bigText(text)
            }
        } else {
            builder.setLargeIcon(largeIcon)
            NotificationCompat.BigPictureStyle().also {
                it.bigPicture(largeIcon)
                // Hides the large icon in the expanded view so the bitmap appears only as the big
                // picture.
                it.bigLargeIcon(null as Bitmap?)
            }
        }
        builder.setStyle(style)
        return builder.build()
    }
}
