/*
 * Dagger factory that supplies a NotificationBuilder by passing the NotificationBuilderImpl from
 * its provider through NotificationModule.notificationBuilder and returning whatever the module
 * gives back for it.
 */
package de.fenrorel.lounge.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.ui.notification.NotificationBuilder;
import de.fenrorel.lounge.ui.notification.NotificationBuilderImpl;

import javax.inject.Provider;

public final class NotificationModule_NotificationBuilderFactory implements Factory<NotificationBuilder> {
  private final NotificationModule module;

  /**
   * Supplies the concrete builder that the module receives.
   */
  private final Provider<NotificationBuilderImpl> notificationBuilderImplProvider;

  public NotificationModule_NotificationBuilderFactory(NotificationModule module,
      Provider<NotificationBuilderImpl> notificationBuilderImplProvider) {
    this.module = module;
    this.notificationBuilderImplProvider = notificationBuilderImplProvider;
  }

  @Override
  public NotificationBuilder get() {
    // Resolves the implementation on each call and hands it to the module; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.notificationBuilder(notificationBuilderImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps module and provider without resolving either.
   */
  public static NotificationModule_NotificationBuilderFactory create(NotificationModule module,
      Provider<NotificationBuilderImpl> notificationBuilderImplProvider) {
    return new NotificationModule_NotificationBuilderFactory(module, notificationBuilderImplProvider);
  }

  /**
   * Static path that takes an already built NotificationBuilderImpl and applies the same module
   * call and null check, with no provider involved.
   */
  public static NotificationBuilder proxyNotificationBuilder(NotificationModule module,
      NotificationBuilderImpl notificationBuilderImpl) {
    return Preconditions.checkNotNull(
        module.notificationBuilder(notificationBuilderImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
