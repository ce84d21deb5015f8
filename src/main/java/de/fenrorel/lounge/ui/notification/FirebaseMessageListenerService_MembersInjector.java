/*
 * Supplies the message listener service with its URL wrapper, notification registration handler
 * and authentication data source by plain field assignment. Each static method touches only its
 * own field, so the methods can run in any order.
 */
package de.fenrorel.lounge.ui.notification;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.notification.NotificationRegistrationHandler;

public final class FirebaseMessageListenerService_MembersInjector {
  public static void injectUrlWrapper(
      FirebaseMessageListenerService instance, AccengageUrlWrapper urlWrapper) {
    instance.urlWrapper = urlWrapper;
  }

  public static void injectRegistrationHandler(
      FirebaseMessageListenerService instance,
      NotificationRegistrationHandler registrationHandler) {
    instance.registrationHandler = registrationHandler;
  }

  public static void injectAuthenticationDataSource(
      FirebaseMessageListenerService instance,
      AuthenticationDataSource authenticationDataSource) {
    instance.authenticationDataSource = authenticationDataSource;
  }
}
