/*
 * Supplies HiddenCampaignUtil instances by constructor injection, pulling preferences, the Moshi
 * instance and the Rx helper from their providers on each get().
 */
package de.fenrorel.lounge.ui.util;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.rest.CustomerApi;
import de.fenrorel.lounge.ui.RxUtilProvider;

import javax.inject.Provider;

public final class HiddenCampaignUtil_Factory implements Factory<HiddenCampaignUtil> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CustomerApi> customerApiProvider;

  private final Provider<RxUtilProvider> rxUtilProvider;

  public HiddenCampaignUtil_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Moshi> moshiProvider,
      Provider<CustomerApi> customerApiProvider,
      Provider<RxUtilProvider> rxUtilProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.moshiProvider = moshiProvider;
    this.customerApiProvider = customerApiProvider;
    this.rxUtilProvider = rxUtilProvider;
  }

  @Override
  public HiddenCampaignUtil get() {
    // CustomerApi is passed as a Dagger Lazy rather than an instance: its provider is not called
    // until the util first asks for it, and DoubleCheck caches that first result so later calls
    // through the same Lazy reuse the same object.
    return new HiddenCampaignUtil(
        appPreferencesProvider.get(),
        moshiProvider.get(),
        DoubleCheck.lazy(customerApiProvider),
        rxUtilProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; it creates no HiddenCampaignUtil
   * itself.
   */
  public static HiddenCampaignUtil_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Moshi> moshiProvider,
      Provider<CustomerApi> customerApiProvider,
      Provider<RxUtilProvider> rxUtilProvider) {
    return new HiddenCampaignUtil_Factory(
        appPreferencesProvider, moshiProvider, customerApiProvider, rxUtilProvider);
  }
}
