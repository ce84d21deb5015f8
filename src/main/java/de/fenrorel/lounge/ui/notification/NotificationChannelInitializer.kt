/*
 * Registers the three notification channels the app posts to. Marketing has low importance and no
 * badge, orders has high importance and a badge, and alerts has default importance and no badge.
 * Their ids match those used by AccengageNotificationCreator and NotificationBuilderImpl.
 */
package de.fenrorel.lounge.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import de.fenrorel.lounge.R
import de.fenrorel.lounge.data.AndroidResourceProvider

class NotificationChannelInitializer
internal constructor(
    private val notificationManager: NotificationManager,
    private val resourceProvider: AndroidResourceProvider
) {


  // Needs API 26 or later, where NotificationChannel exists. Calling it again with the same ids
  // updates names and descriptions but keeps settings the user changed.
  fun setupChannels() {
    val channels: MutableList<NotificationChannel> = ArrayList(3)

    channels.add(NotificationChannel("marketing",
        resourceProvider.getString(R.string.notification_channel_marketing_title),
        NotificationManager.IMPORTANCE_LOW)
        .apply {
          description =
              resourceProvider.getString(R.string.notification_channel_marketing_desc)
          setShowBadge(false)
        })

    channels.add(NotificationChannel("orders",
        resourceProvider.getString(R.string.notification_channel_orders_title),
        NotificationManager.IMPORTANCE_HIGH)
        .apply {
          description = resourceProvider.getString(R.string.notification_channel_orders_desc)
          setShowBadge(true)
        })

    channels.add(NotificationChannel("alerts",
        resourceProvider.getString(R.string.notification_channel_alerts_title),
        NotificationManager.IMPORTANCE_DEFAULT)
        .apply {
          description = resourceProvider.getString(R.string.notification_channel_alerts_desc)
          setShowBadge(false)
        }
    )

    notificationManager.createNotificationChannels(channels)
  }
}
