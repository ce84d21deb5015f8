/*
 * Supplies MyFilterApplier objects built from a MyFilterApi, a MyFilterConverter and
 * AppPreferences, each fetched from its provider when get() runs.
 */
package de.fenrorel.lounge.myfilter.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.myfilter.data.MyFilterApi;

import javax.inject.Provider;

public final class MyFilterApplier_Factory implements Factory<MyFilterApplier> {
  private final Provider<MyFilterApi> myFilterApiProvider;
  private final Provider<MyFilterConverter> myFilterConverterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The three providers are only stored here; none is called until get(), so constructing the
   * factory builds none of the dependencies.
   */
  public MyFilterApplier_Factory(
      Provider<MyFilterApi> myFilterApiProvider,
      Provider<MyFilterConverter> myFilterConverterProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.myFilterApiProvider = myFilterApiProvider;
    this.myFilterConverterProvider = myFilterConverterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Arguments go in the order api, converter, preferences; a new applier is created per call,
   * while sharing of its dependencies follows the providers' scoping.
   */
  @Override
  public MyFilterApplier get() {
    return new MyFilterApplier(
      myFilterApiProvider.get(),
      myFilterConverterProvider.get(),
      appPreferencesProvider.get());
  }

  public static MyFilterApplier_Factory create(
      Provider<MyFilterApi> myFilterApiProvider,
      Provider<MyFilterConverter> myFilterConverterProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new MyFilterApplier_Factory(
        myFilterApiProvider, myFilterConverterProvider, appPreferencesProvider);
  }
}
