/*
 * Sets the notification handler, notification builder and link service fields of a
 * CartNotificationService, one static method per field. Each method only assigns the value given,
 * and the order of calls does not matter.
 */
package de.fenrorel.lounge.cart.notification;

import de.fenrorel.lounge.links.LinkService;
import app.notification2.NotificationBuilder;

public final class CartNotificationService_MembersInjector {
  public static void injectNotificationHandler(
      CartNotificationService instance, CartNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectNotificationBuilder(
      CartNotificationService instance, NotificationBuilder notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }

  public static void injectLinkService(CartNotificationService instance, LinkService linkService) {
    instance.linkService = linkService;
  }
}
