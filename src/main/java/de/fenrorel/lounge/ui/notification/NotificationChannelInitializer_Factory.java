/*
 * Produces NotificationChannelInitializer instances for dependency injection from two providers:
 * one for the system NotificationManager and one for the app's resource provider. create is a
 * static shorthand for the constructor.
 */
package de.fenrorel.lounge.ui.notification;

import android.app.NotificationManager;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;

import javax.inject.Provider;

public final class NotificationChannelInitializer_Factory
    implements Factory<NotificationChannelInitializer> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  public NotificationChannelInitializer_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NotificationChannelInitializer get() {
    // Both providers are read on each call, the notification manager first, and their values reach
    // the constructor in that order.
    return new NotificationChannelInitializer(
        notificationManagerProvider.get(), resourceProvider.get());
  }

  public static NotificationChannelInitializer_Factory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    return new NotificationChannelInitializer_Factory(
        notificationManagerProvider, resourceProvider);
  }
}
