/*
 * Assembles a SolnoMexConverter from nine injected dependencies, each held as a Provider and
 * resolved only when get() is called. The constructor and create() only store the providers, and
 * no dependency is touched until get(). get() asks every provider once and passes the results by
 * position to the converter's constructor. Two of the inputs, UpcomingCampaignConverter and
 * GridSpanHelper, are themselves converter-layer objects, so building this converter also resolves
 * those when their providers are asked. Each get() call yields a new converter; any sharing of
 * dependencies depends on how the providers passed in behave.
 */
package de.fenrorel.lounge.solnomex.ui.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;

import javax.inject.Provider;

public final class SolnoMexConverter_Factory implements Factory<SolnoMexConverter> {
  /**
   * Fields hold providers, not values, which delays creating these dependencies until a converter
   * is actually requested.
   */
  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<CurrencyHelper> currencyHelperProvider;

  private final Provider<AndroidResourceProvider> androidResourceProvider;

  private final Provider<DeviceConfigProvider> deviceConfigProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<TimeFactory> timeFactoryProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<UpcomingCampaignConverter> upcomingCampaignConverterProvider;

  private final Provider<GridSpanHelper> gridSpanHelperProvider;

  public SolnoMexConverter_Factory(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<AndroidResourceProvider> androidResourceProvider,
      Provider<DeviceConfigProvider> deviceConfigProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TimeFactory> timeFactoryProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<UpcomingCampaignConverter> upcomingCampaignConverterProvider,
      Provider<GridSpanHelper> gridSpanHelperProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.currencyHelperProvider = currencyHelperProvider;
    this.androidResourceProvider = androidResourceProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.watchdogProvider = watchdogProvider;
    this.timeFactoryProvider = timeFactoryProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.upcomingCampaignConverterProvider = upcomingCampaignConverterProvider;
    this.gridSpanHelperProvider = gridSpanHelperProvider;
  }

  @Override
  public SolnoMexConverter get() {
    // Java evaluates arguments left to right, so providers are queried in the order listed, and a
    // side effect or failure in an earlier one happens before later ones are touched; an exception
    // from any of them propagates and no converter is returned.
    return new SolnoMexConverter(
        appRuntimeConfigProvider.get(),
        currencyHelperProvider.get(),
        androidResourceProvider.get(),
        deviceConfigProvider.get(),
        watchdogProvider.get(),
        timeFactoryProvider.get(),
        featureToggleServiceProvider.get(),
        upcomingCampaignConverterProvider.get(),
        gridSpanHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. Its argument order must match the
   * constructor's, which in turn feeds get() in the order SolnoMexConverter expects.
   */
  public static SolnoMexConverter_Factory create(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<AndroidResourceProvider> androidResourceProvider,
      Provider<DeviceConfigProvider> deviceConfigProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TimeFactory> timeFactoryProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<UpcomingCampaignConverter> upcomingCampaignConverterProvider,
      Provider<GridSpanHelper> gridSpanHelperProvider) {
    // Delegates straight to the constructor, so create() and new produce equivalent factories.
    return new SolnoMexConverter_Factory(appRuntimeConfigProvider, currencyHelperProvider, androidResourceProvider, deviceConfigProvider, watchdogProvider, timeFactoryProvider, featureToggleServiceProvider, upcomingCampaignConverterProvider, gridSpanHelperProvider);
  }
}
