/*
 * Supplies LinkToAppDomainMapper instances, each constructed with the Watchdog its provider
 * returns at the moment get() is called.
 */
package de.fenrorel.lounge.links;

import dagger.internal.Factory;

import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class LinkToAppDomainMapper_Factory implements Factory<LinkToAppDomainMapper> {
  private final Provider<Watchdog> watchdogProvider;

  public LinkToAppDomainMapper_Factory(Provider<Watchdog> watchdogProvider) {
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public LinkToAppDomainMapper get() {
    return new LinkToAppDomainMapper(watchdogProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the argument-free factories that hand out one
   * shared instance.
   */
  public static LinkToAppDomainMapper_Factory create(Provider<Watchdog> watchdogProvider) {
    return new LinkToAppDomainMapper_Factory(watchdogProvider);
  }
}
