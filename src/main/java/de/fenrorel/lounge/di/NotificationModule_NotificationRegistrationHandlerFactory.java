/*
 * Supplies a NotificationRegistrationHandler to the dependency graph by passing a
 * NotificationRegistrationHandlerImpl to NotificationModule's provider method. Each get() call
 * asks the implementation provider for a value and hands it straight to the module, so any scoping
 * or reuse is decided by that provider and not by this factory.
 */
package de.fenrorel.lounge.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.notification.NotificationRegistrationHandler;
import de.fenrorel.lounge.notification.NotificationRegistrationHandlerImpl;

import javax.inject.Provider;

public final class NotificationModule_NotificationRegistrationHandlerFactory implements Factory<NotificationRegistrationHandler> {
  private final NotificationModule module;

  private final Provider<NotificationRegistrationHandlerImpl> notificationRegistrationHandlerImplProvider;

  public NotificationModule_NotificationRegistrationHandlerFactory(
      NotificationModule module,
      Provider<NotificationRegistrationHandlerImpl> notificationRegistrationHandlerImplProvider) {
    this.module = module;
    this.notificationRegistrationHandlerImplProvider = notificationRegistrationHandlerImplProvider;
  }

  @Override
  public NotificationRegistrationHandler get() {
    // A null result from the module method is rejected: Preconditions.checkNotNull throws a
    // NullPointerException with this message instead of letting null reach an injection site.
    return Preconditions.checkNotNull(module.notificationRegistrationHandler(
        notificationRegistrationHandlerImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; neither argument is checked here, so a null module or provider only
   * fails once get() runs.
   */
  public static NotificationModule_NotificationRegistrationHandlerFactory create(NotificationModule module,
      Provider<NotificationRegistrationHandlerImpl> notificationRegistrationHandlerImplProvider) {
    return new NotificationModule_NotificationRegistrationHandlerFactory(module, notificationRegistrationHandlerImplProvider);
  }
}
