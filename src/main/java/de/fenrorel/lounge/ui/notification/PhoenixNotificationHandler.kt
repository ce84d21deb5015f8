/*
 * Recognises order notifications by the presence of both eventType and orderNumber, in either a
 * map or a bundle. It builds their orders deeplink with fixed transactional utm parameters.
 */
package de.fenrorel.lounge.ui.notification

import android.net.Uri
import android.os.Bundle
import de.fenrorel.lounge.links.NativeLinkBuilder
import de.fenrorel.lounge.links.Source

class PhoenixNotificationHandler {
  fun isAPhoenixNotification(bundle: Map<String, String>):
      Boolean = bundle.containsKey("eventType") && bundle.containsKey("orderNumber")

  /*
   * Builds the orders deeplink for an order notification, with tracking parameters appended.
   */
  fun getUri(bundle: Map<String, String>): Uri {
    // orderNumber is forced non-null, so call this only after isAPhoenixNotification has returned
    // true.
    val eventType = bundle["eventType"]

    return NativeLinkBuilder(
        Source.PushNotification)
        .orders(bundle["orderNumber"]!!, eventType).buildUpon()
        .appendQueryParameter("utm_source", "CRM")
        .appendQueryParameter("utm_campaign", "Transactional")
        .appendQueryParameter("utm_medium", "PN")
        .appendQueryParameter("utm_content", getEventType(eventType)).build()
  }

  /**
   * Turns an event type such as ORDER_SHIPPED into order-shipped for utm_content; null stays null.
   */
  private fun getEventType(eventType: String?): String? =
      eventType?.lowercase()?.replace("_", "-")

  fun isAPhoenixNotification(bundle: Bundle): Boolean =
      bundle.containsKey("eventType") && bundle.containsKey("orderNumber")
}
