/*
 * Builds CurrencyHelper instances for dependency injection, passing in the LocaleProvider that its
 * stored provider supplies.
 */
package de.fenrorel.lounge.ui.common.util;

import dagger.internal.Factory;

import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

public final class CurrencyHelper_Factory implements Factory<CurrencyHelper> {
  private final Provider<LocaleProvider> localeProvider;

  public CurrencyHelper_Factory(Provider<LocaleProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public CurrencyHelper get() {
    // Nothing is cached: each call asks the provider again and returns a new helper.
    return new CurrencyHelper(localeProvider.get());
  }

  public static CurrencyHelper_Factory create(Provider<LocaleProvider> localeProvider) {
    return new CurrencyHelper_Factory(localeProvider);
  }
}
