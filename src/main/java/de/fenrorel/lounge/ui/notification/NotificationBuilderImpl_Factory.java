/*
 * Creates NotificationBuilderImpl objects for dependency injection, giving each one the
 * DeepLinkNavigator obtained from the stored provider.
 */
package de.fenrorel.lounge.ui.notification;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.ui.DeepLinkNavigator;

import javax.inject.Provider;

public final class NotificationBuilderImpl_Factory implements Factory<NotificationBuilderImpl> {
  private final Provider<DeepLinkNavigator> linkNavigatorProvider;

  public NotificationBuilderImpl_Factory(
      Provider<DeepLinkNavigator> linkNavigatorProvider) {
    this.linkNavigatorProvider = linkNavigatorProvider;
  }

  @Override
  public NotificationBuilderImpl get() {
    // Builds a new NotificationBuilderImpl on every call and fetches the navigator at that moment,
    // not when the factory is created.
    return new NotificationBuilderImpl(linkNavigatorProvider.get());
  }

  public static NotificationBuilderImpl_Factory create(
      Provider<DeepLinkNavigator> linkNavigatorProvider) {
    return new NotificationBuilderImpl_Factory(linkNavigatorProvider);
  }
}
