/*
 * Builds ConfigConverter for Dagger. Each get() makes a new converter from the current
 * AppRuntimeConfig and LocaleProvider values. Because the converter writes into the config it
 * receives, converters share written values only if the config provider hands out the same
 * instance.
 */
package de.fenrorel.lounge.data.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

public final class ConfigConverter_Factory implements Factory<ConfigConverter> {
  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<LocaleProvider> localeProvider;

  public ConfigConverter_Factory(Provider<AppRuntimeConfig> appRuntimeConfigProvider, Provider<LocaleProvider> localeProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ConfigConverter get() {
    return new ConfigConverter(appRuntimeConfigProvider.get(), localeProvider.get());
  }

  public static ConfigConverter_Factory create(Provider<AppRuntimeConfig> appRuntimeConfigProvider, Provider<LocaleProvider> localeProvider) {
    return new ConfigConverter_Factory(appRuntimeConfigProvider, localeProvider);
  }
}
