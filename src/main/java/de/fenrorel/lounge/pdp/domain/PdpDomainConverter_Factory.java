/*
 * Builds a PdpDomainConverter from six injected providers, among them an Android Context and a
 * resource provider. The constructor or create stores the providers, and each get resolves all six
 * at that moment and hands them in fixed order to the PdpDomainConverter constructor, so every
 * call returns a new converter.
 */
package de.fenrorel.lounge.pdp.domain;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.catalog.data.FilterParametersBuilder;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class PdpDomainConverter_Factory implements Factory<PdpDomainConverter> {
  /**
   * Providers stay unresolved until get, so each converter receives whatever Context or config its
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<FilterParametersBuilder> filterParametersBuilderProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  public PdpDomainConverter_Factory(
      Provider<Context> contextProvider,
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<FilterParametersBuilder> filterParametersBuilderProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.filterParametersBuilderProvider = filterParametersBuilderProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.watchdogProvider = watchdogProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The argument order is fixed by the PdpDomainConverter constructor. All six types differ, so
   * swapping two providers would fail to compile, but this sequence still has to follow any change
   * to that constructor.
   */
  @Override
  public PdpDomainConverter get() {
    return new PdpDomainConverter(
        contextProvider.get(),
        appRuntimeConfigProvider.get(),
        filterParametersBuilderProvider.get(),
        featureToggleServiceProvider.get(),
        watchdogProvider.get(),
        resourceProvider.get());
  }

  /**
   * Static shortcut that produces the same factory as the constructor.
   */
  public static PdpDomainConverter_Factory create(
      Provider<Context> contextProvider,
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<FilterParametersBuilder> filterParametersBuilderProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    return new PdpDomainConverter_Factory(
        contextProvider,
        appRuntimeConfigProvider,
        filterParametersBuilderProvider,
        featureToggleServiceProvider,
        watchdogProvider,
        resourceProvider);
  }
}
