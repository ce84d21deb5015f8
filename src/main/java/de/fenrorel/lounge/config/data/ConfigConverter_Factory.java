/*
 * Supplies a new ConfigConverter on every get() call, built from an AppRuntimeConfig and a
 * RemoteConfig fetched from the two providers stored by the constructor.
 */
package de.fenrorel.lounge.config.data;

import runtime.AppRuntimeConfig;

import de.fenrorel.lounge.config.RemoteConfig;

import inject.Provider;

public final class ConfigConverter_Factory implements Provider {
  private Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  public ConfigConverter_Factory(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final Object get() {
    // The providers are queried per call, not in the constructor, so each converter gets whatever
    // they return at that moment.
    AppRuntimeConfig appRuntimeConfig = appRuntimeConfigProvider.get();
    RemoteConfig remoteConfig = remoteConfigProvider.get();
    return new ConfigConverter(appRuntimeConfig, remoteConfig);
  }
}
