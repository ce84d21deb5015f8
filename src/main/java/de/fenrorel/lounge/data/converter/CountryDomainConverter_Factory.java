/*
 * Builds CountryDomainConverter for Dagger: create() only wraps the LocaleProvider provider, and
 * each later get() reads it again and constructs a new converter, so the locale provider is
 * fetched lazily rather than at creation.
 */
package de.fenrorel.lounge.data.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

public final class CountryDomainConverter_Factory implements Factory<CountryDomainConverter> {
  private final Provider<LocaleProvider> localeProvider;

  public CountryDomainConverter_Factory(Provider<LocaleProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public CountryDomainConverter get() {
    return new CountryDomainConverter(localeProvider.get());
  }

  public static CountryDomainConverter_Factory create(Provider<LocaleProvider> localeProvider) {
    return new CountryDomainConverter_Factory(localeProvider);
  }
}
