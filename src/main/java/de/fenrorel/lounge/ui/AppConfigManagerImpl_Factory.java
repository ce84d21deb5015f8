/*
 * Builds AppConfigManagerImpl instances for Dagger from ten dependencies that span preferences,
 * JSON and config conversion, the config REST API, authentication and customer profile data,
 * locale, country domain conversion, tracking and tracing. Each get() call resolves every provider
 * anew and passes the results by position to the manager's constructor. The factory's only state
 * is the ten final provider fields, set once in the constructor.
 */
package de.fenrorel.lounge.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.converter.ConfigConverter;
import de.fenrorel.lounge.data.converter.CountryDomainConverter;
import de.fenrorel.lounge.data.rest.ConfigApi;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class AppConfigManagerImpl_Factory implements Factory<AppConfigManagerImpl> {
  /**
   * Each field is final and assigned exactly once in the constructor; the factory never reassigns
   * or clears them.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<ConfigApi> apiProvider;

  private final Provider<ConfigConverter> converterProvider;

  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  private final Provider<CustomerProfileProvider> customerProfileProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<CountryDomainConverter> countryDomainConverterProvider;

  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<Watchdog> watchdogProvider;

  /**
   * The parameter order here, in create() and in get() must stay aligned with the
   * AppConfigManagerImpl constructor. All ten provider types are distinct, so for example swapping
   * ConfigConverter and CountryDomainConverter would fail to compile rather than pass the wrong
   * object.
   */
  public AppConfigManagerImpl_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<ConfigApi> apiProvider,
      Provider<ConfigConverter> converterProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<CountryDomainConverter> countryDomainConverterProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.apiProvider = apiProvider;
    this.converterProvider = converterProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.localeProvider = localeProvider;
    this.countryDomainConverterProvider = countryDomainConverterProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public AppConfigManagerImpl get() {
    // Ten provider lookups happen per call, left to right from preferences to watchdog. If any
    // lookup throws, the exception propagates and no manager is built.
    return new AppConfigManagerImpl(
        appPreferencesProvider.get(),
        jsonConverterProvider.get(),
        apiProvider.get(),
        converterProvider.get(),
        authenticationDataSourceProvider.get(),
        customerProfileProvider.get(),
        localeProvider.get(),
        countryDomainConverterProvider.get(),
        trackingBusProvider.get(),
        watchdogProvider.get());
  }

  /**
   * Static factory method taking the same ten providers in the same order; it adds no checks or
   * caching to the constructor.
   */
  public static AppConfigManagerImpl_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<ConfigApi> apiProvider,
      Provider<ConfigConverter> converterProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<CountryDomainConverter> countryDomainConverterProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider) {
    return new AppConfigManagerImpl_Factory(
        appPreferencesProvider,
        jsonConverterProvider,
        apiProvider,
        converterProvider,
        authenticationDataSourceProvider,
        customerProfileProvider,
        localeProvider,
        countryDomainConverterProvider,
        trackingBusProvider,
        watchdogProvider);
  }
}
