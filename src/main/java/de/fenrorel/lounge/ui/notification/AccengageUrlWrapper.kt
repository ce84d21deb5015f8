/*
 * Chooses the deeplink a tapped push notification opens. Order notifications take their link from
 * PhoenixNotificationHandler unchanged. All others use the a4surl entry, or the home link when
 * that entry is missing or empty, and then gain the hidden event key and utm tracking parameters.
 */
package de.fenrorel.lounge.ui.notification

import android.net.Uri
import de.fenrorel.lounge.domain.UnknownDeeplinkException
import de.fenrorel.lounge.links.NativeLinkBuilder
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.addSource
import de.fenrorel.lounge.util.ErrorLogger

class AccengageUrlWrapper(private val
    phoenixNotificationHandler: PhoenixNotificationHandler) {

  /**
   * Determines which deeplink to open for the data of a push notification.
   *
   * @return the deeplink, with tracking parameters appended.
   */
  fun exchangeUri(data: Map<String, String>): Uri {
    if (phoenixNotificationHandler.isAPhoenixNotification(data)) {
      return phoenixNotificationHandler.getUri(data)
    }
    val url = data["a4surl"]

    val deepLinkUiBuilder =
        if (url.isNullOrEmpty()) {
          ErrorLogger.logError(UnknownDeeplinkException("Empty URL"))
          NativeLinkBuilder(Source.PushNotification).home().buildUpon()
        } else {
          Uri.parse(url).buildUpon().addSource(Source.PushNotification)
        }

    // hidden event key data appending
    val key = data["hiddenEventKey"]
    // The key is appended only when hiddenEventKey is present and non-empty; appending changes the
    // builder itself, so the key reaches the final link.
    if (key.isNullOrEmpty().not()) {
      deepLinkUiBuilder.appendQueryParameter("key", key).build()
    }

    val campaign = data["campaign"]
    val content = data["content"]
    // For campaign spring and no content, this appends utm_source=CRM, utm_campaign=spring and
    // utm_medium=PN, and leaves out utm_content.
    deepLinkUiBuilder.appendQueryParameter("utm_source", "CRM")
    campaign?.let { deepLinkUiBuilder.appendQueryParameter("utm_campaign", it) }
    deepLinkUiBuilder.appendQueryParameter("utm_medium", "PN")
    content?.let { deepLinkUiBuilder.appendQueryParameter("utm_content", it) }

    return deepLinkUiBuilder.build()
  }
}
