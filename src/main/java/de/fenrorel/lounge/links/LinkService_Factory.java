/*
 * Supplies LinkService instances through the Factory interface, combining app preferences, the
 * Watchdog and a LinkResolver taken from three providers on every get().
 */
package de.fenrorel.lounge.links;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class LinkService_Factory implements Factory<LinkService> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<LinkResolver> linkResolverProvider;

  public LinkService_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<LinkResolver> linkResolverProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.watchdogProvider = watchdogProvider;
    this.linkResolverProvider = linkResolverProvider;
  }

  /**
   * Arguments go to the constructor in the order preferences, watchdog, resolver; how the
   * providers are scoped decides whether repeated calls share dependencies.
   */
  @Override
  public LinkService get() {
    return new LinkService(
        appPreferencesProvider.get(), watchdogProvider.get(), linkResolverProvider.get());
  }

  /**
   * Only wraps the three providers without calling any of them, so no dependency is built until
   * get() runs.
   */
  public static LinkService_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<LinkResolver> linkResolverProvider) {
    return new LinkService_Factory(
        appPreferencesProvider, watchdogProvider, linkResolverProvider);
  }
}
