/*
 * Builds notifications on the alerts channel that open a deeplink through DeepLinkNavigator when
 * tapped, and posts them. display always builds with onlyAlertOnce false and posts under the given
 * tag and id. A later call with the same pair therefore replaces the earlier notification.
 */
package de.fenrorel.lounge.ui.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.res.ResourcesCompat
import de.fenrorel.lounge.R
import de.fenrorel.lounge.core.ui.DeepLinkNavigator

class NotificationBuilderImpl
internal constructor(private val linkNavigator: DeepLinkNavigator) : NotificationBuilder {
  override fun display(
      context: Context,
      tag: String,
      id: Int,
      title: String?,
      text: String?,
      uri: Uri
  ) {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notification = build(context, id, title, text, uri,
        false)
    notificationManager.notify(tag, id, notification)
  }

  override fun build(
      context: Context,
      id: Int,
      title: String?,
      text: String?,
      uri: Uri,
      onlyAlertOnce: Boolean
  ): Notification {
    // A null title stays null from Android N on, where the system header already shows the app
    // name; older versions fall back to the application name.
    val notificationTitle = getNotificationTitle(context, title)
    // The same text fills the collapsed line, the expanded big text and the summary, and auto
    // cancel removes the notification once it is tapped.
    val builder =
        NotificationCompat.Builder(context, "alerts")
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notificationTitle)
                    .bigText(text)
                    .setSummaryText(text))
            .setColor(ResourcesCompat.getColor(context.resources, R.color.orange, null))
            .setAutoCancel(true)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setContentIntent(getIntentForUri(context, id, uri))

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      builder.setSmallIcon(R.drawable.ic_notification_large)
    } else {
      builder.setSmallIcon(R.drawable.ic_notification_small)
    }

    return builder.build()
  }

  private fun getNotificationTitle(context: Context, title: String?): String? =
      if (title != null) {
        title
      } else {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          context.getString(R.string.application_name)
        } else {
          null
        }
      }

  // The notification id doubles as the request code, so each id keeps its own PendingIntent, and
  // FLAG_UPDATE_CURRENT refreshes the extras when an id is reused.
  private fun getIntentForUri(context: Context, id: Int, uri: Uri): PendingIntent {

    // Opens the link target when the notification is tapped.
    return PendingIntent.getActivity(
        context, id, linkNavigator.getIntent(uri, true, false),
        PendingIntent.FLAG_UPDATE_CURRENT)
  }


}
