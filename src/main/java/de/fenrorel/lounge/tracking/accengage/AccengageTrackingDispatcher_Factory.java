/*
 * Builds AccengageTrackingDispatcher objects for Dagger by taking an Accengage, a Context and a
 * LocaleProvider from the stored providers and passing them to the dispatcher's constructor.
 */
package de.fenrorel.lounge.tracking.accengage;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

public final class AccengageTrackingDispatcher_Factory
    implements Factory<AccengageTrackingDispatcher> {
  private final Provider<Accengage> accengageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocaleProvider> localeProvider;

  public AccengageTrackingDispatcher_Factory(
      Provider<Accengage> accengageProvider,
      Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProvider) {
    this.accengageProvider = accengageProvider;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AccengageTrackingDispatcher get() {
    // Each call asks all three providers again and constructs a new dispatcher, so nothing is
    // cached here; Java evaluates the arguments left to right, in constructor parameter order.
    return new AccengageTrackingDispatcher(
        accengageProvider.get(), contextProvider.get(), localeProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static AccengageTrackingDispatcher_Factory create(
      Provider<Accengage> accengageProvider,
      Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProvider) {
    return new AccengageTrackingDispatcher_Factory(
        accengageProvider, contextProvider, localeProvider);
  }
}
