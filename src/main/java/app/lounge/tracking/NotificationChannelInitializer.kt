/*
 * Creates the system notification channels once the UI is ready and, after login, records whether
 * each channel is enabled. Channel creation builds one system channel per NotificationChannel
 * entry, each with its own title, description, importance and badge setting. The logged-in step
 * stores each channel's state as a string preference. For the marketing channel, it also sends the
 * state to the tracking bus.
 */
package app.lounge.tracking

import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import common.ActivityLifecycleListener
import de.fenrorel.lounge.R
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.tracking.braze.UpdateBrazeNotificationPreferences
import android.app.NotificationChannel as SystemNotificationChannel

private const val NOTIFICATION_CHANNEL_PREFERENCE_KEY = "pref_channel_"

class NotificationChannelInitializer(
    private val context: Context,
    private val systemServices: SystemServices,
    private val preferences: Preferences
) : ActivityLifecycleListener {

    override suspend fun onUiInitialized() {
        // Notification channels exist only from Android O on, so older versions skip channel
        // creation entirely.
        if (SDK_INT >= O) {
            systemServices.notificationManager.createNotificationChannels(
                NotificationChannel.entries.map { channel ->
                    with(systemServices.notificationBuilder) {
                        // This when is used as a value, so it must cover every NotificationChannel
                        // entry, and a new entry will not compile without its own branch.
                        when (channel) {
                            NotificationChannel.Default -> SystemNotificationChannel(
                                channel.id,
                                getString(R.string.notification_channels_default_title),
                                IMPORTANCE_DEFAULT
                            ).apply {
                                description = getString(R.string.notification_channels_default_description)
                                setShowBadge(false)
                            }
                            NotificationChannel.Marketing -> SystemNotificationChannel(
                                channel.id,
                                getString(R.string.notification_channels_marketing_title),
                                IMPORTANCE_LOW
                            ).apply {
                                description = getString(R.string.notification_channels_marketing_description)
                                setShowBadge(false)
                            }
                            // Only the cart reminder channel uses high importance and shows a
                            // badge.
                            NotificationChannel.CartReminder -> SystemNotificationChannel(
                                channel.id,
                                getString(R.string.notification_channels_cart_reminder_title),
                                IMPORTANCE_HIGH
                            ).apply {
                                description = getString(R.string.notification_channels_cart_reminder_description)
                                setShowBadge(true)
                            }
                        }
                    }
                }
            )
        }
    }

    override suspend fun onUiInitializedLoggedIn() {
        NotificationChannel.entries.forEach { channel ->
            val enabled = Preferences.isNotificationChannelEnabled(context, channel)
            if (channel == NotificationChannel.Marketing) {
                // Only the marketing channel's enabled state is passed on as a Braze notification
                // preference update.
                preferences.trackingBus.dispatch(UpdateBrazeNotificationPreferences(enabled))
            }
            // A channel whose id is abc is stored under pref_channel_abc as "1" when enabled and
            // "0" otherwise.
            preferences.preferencesStorage.putString(NOTIFICATION_CHANNEL_PREFERENCE_KEY + channel.id, if (enabled) "1" else "0")
        }
    }
}
