/*
 * Supplies CartDomainConverter instances for Dagger. It keeps Providers for the app runtime
 * config, the hidden-campaign utility and the time source. Each get() call builds a new converter
 * from the values those providers return at that moment, and the static create() wraps the three
 * providers in a fresh factory.
 */
package de.fenrorel.lounge.cart.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;

import javax.inject.Provider;

public final class CartDomainConverter_Factory implements Factory<CartDomainConverter> {
  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider;

  private final Provider<TimeFactory> timeFactoryProvider;

  public CartDomainConverter_Factory(Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider,
      Provider<TimeFactory> timeFactoryProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.hiddenCampaignUtilProvider = hiddenCampaignUtilProvider;
    this.timeFactoryProvider = timeFactoryProvider;
  }

  @Override
  public CartDomainConverter get() {
    // Argument order must match the CartDomainConverter constructor: config, then hidden-campaign
    // utility, then time factory.
    return new CartDomainConverter(appRuntimeConfigProvider.get(), hiddenCampaignUtilProvider.get(), timeFactoryProvider.get());
  }

  public static CartDomainConverter_Factory create(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider,
      Provider<TimeFactory> timeFactoryProvider) {
    return new CartDomainConverter_Factory(appRuntimeConfigProvider, hiddenCampaignUtilProvider, timeFactoryProvider);
  }
}
