/*
 * Supplies the push SDK with the tap intent and the channel settings for each notification it
 * shows. getMainIntent turns the notification_url entry into a view intent aimed at this app. It
 * drops that restriction when the check finds no handler, and falls back to the home deeplink on
 * any error. getNotificationBuilder sends order notifications, detected by
 * PhoenixNotificationHandler, to the private orders channel and everything else to the public
 * marketing channel.
 */
package de.fenrorel.lounge.ui.notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator
import de.fenrorel.lounge.links.NativeLinkBuilder
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.util.AndroidUtils
import de.fenrorel.lounge.util.ErrorLogger

/**
 * Notification helper used by Accengage SDK to manage notifications on the screen.
 */
class AccengageNotificationCreator : NotificationClientCreator {

  private val phoenixNotificationHandler = PhoenixNotificationHandler()

  override fun getMainIntent(context: Context, bundle: Bundle): Intent {
    var intent: Intent
    try {
      val appUriFromPushMessage = bundle.getString("notification_url")
      val uri = Uri.parse(appUriFromPushMessage)
      intent = buildIntentForUri(uri)
      val canOpenAppForUri = AndroidUtils().findAppForIntent(intent, context)
      if (!canOpenAppForUri) {
        ErrorLogger.logError(Error("Received a URL we can't handle: $appUriFromPushMessage"))
        // Clearing the package lets the system pick any app that can view the link, instead of
        // only this one.
        intent.setPackage(null)
      }
    } catch (e: Throwable) {
      // Catching Throwable also covers a missing URL, since Uri.parse rejects null.
      ErrorLogger.logError(Error("Couldn't read notification URL: ${bundle.toString()}"))
      intent = buildIntentForUri(NativeLinkBuilder(
          Source.PushNotification).home())
    }
    return intent
  }

  private fun buildIntentForUri(uri: Uri) =
      Intent(Intent.ACTION_VIEW, uri).apply {
        setPackage("de.fenrorel.lounge")
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }

  override fun getNotificationBuilder(
      context: Context,
      builder: NotificationCompat.Builder,
      bundle: Bundle): NotificationCompat.Builder {
    with(builder) {
      if (phoenixNotificationHandler.isAPhoenixNotification(bundle)) {
        setVisibility(Notification.VISIBILITY_PRIVATE)
        // These channel ids must match the ones created in NotificationChannelInitializer.
        setChannelId("orders")
      } else {
        setVisibility(Notification.VISIBILITY_PUBLIC)
        setChannelId("marketing")
      }
    }
    return builder
  }

  // UNUSED CALLBACKS

  override fun getTaskStackBuilderForButton(
      context: Context,
      buttonId: Int,
      bundle: Bundle
  ): TaskStackBuilder? = null

  /**
   * Each of these overrides returns null, so this class gives the SDK no button intents, task
   * stacks, replacement notification or large icon.
   */
  override fun getIntentForButton(
      context: Context,
      buttonId: Int,
      bundle: Bundle
  ): Intent? = null

  override fun getNotification(context: Context, notification: Notification,
      bundle: Bundle): Notification? = null

  override fun getTaskStackBuilder(context: Context, bundle: Bundle): TaskStackBuilder? = null

  override fun getLargeIcon(context: Context, bundle: Bundle): Bitmap? = null

  override fun getLargeIconUrl(context: Context, bundle: Bundle): String? = null
}
