/*
 * Produces UpcomingCampaignConverter instances from six providers, resolving each one only inside
 * get() and passing the results to the converter constructor in declaration order. Compared with
 * SolnoMexConverter_Factory it adds a LocaleProvider and leaves out the currency, time,
 * feature-toggle and upcoming-converter inputs. Each get() call builds a new converter, and the
 * factory itself keeps no instance.
 */
package de.fenrorel.lounge.solnomex.ui.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

/**
 * Supplies UpcomingCampaignConverter, which SolnoMexConverter_Factory consumes through a provider.
 * GridSpanHelper is requested here too, so both converters can receive span helpers from the same
 * binding.
 */
public final class UpcomingCampaignConverter_Factory implements Factory<UpcomingCampaignConverter> {
  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<DeviceConfigProvider> deviceConfigProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<AndroidResourceProvider> androidResourceProvider;

  private final Provider<Watchdog> watchdogProvider;

  /**
   * Supplies the GridSpanHelper handed to the converter as its last constructor argument.
   */
  private final Provider<GridSpanHelper> gridSpanHelperProvider;

  public UpcomingCampaignConverter_Factory(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<DeviceConfigProvider> deviceConfigProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<AndroidResourceProvider> androidResourceProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<GridSpanHelper> gridSpanHelperProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.localeProvider = localeProvider;
    this.androidResourceProvider = androidResourceProvider;
    this.watchdogProvider = watchdogProvider;
    this.gridSpanHelperProvider = gridSpanHelperProvider;
  }

  @Override
  public UpcomingCampaignConverter get() {
    // Arguments are evaluated left to right, so appRuntimeConfigProvider is queried first and
    // gridSpanHelperProvider last; an exception from any provider propagates and no converter is
    // built.
    return new UpcomingCampaignConverter(
        appRuntimeConfigProvider.get(),
        deviceConfigProvider.get(),
        localeProvider.get(),
        androidResourceProvider.get(),
        watchdogProvider.get(),
        gridSpanHelperProvider.get());
  }

  /**
   * Thin static wrapper over the constructor with the same parameter order, giving a way to obtain
   * a factory without calling new.
   */
  public static UpcomingCampaignConverter_Factory create(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<DeviceConfigProvider> deviceConfigProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<AndroidResourceProvider> androidResourceProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<GridSpanHelper> gridSpanHelperProvider) {
    return new UpcomingCampaignConverter_Factory(appRuntimeConfigProvider, deviceConfigProvider, localeProvider, androidResourceProvider, watchdogProvider, gridSpanHelperProvider);
  }
}
