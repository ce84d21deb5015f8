/*
 * Dagger factory that constructs a new HttpApiHeaderInterceptor per get() call, passing in the
 * AppPreferences that the stored provider returns at that time.
 */
package de.fenrorel.lounge.data.rest.http;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;

import javax.inject.Provider;

public final class HttpApiHeaderInterceptor_Factory implements Factory<HttpApiHeaderInterceptor> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public HttpApiHeaderInterceptor_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public HttpApiHeaderInterceptor get() {
    // The factory keeps no instance, so each call returns a distinct interceptor.
    return new HttpApiHeaderInterceptor(appPreferencesProvider.get());
  }

  public static HttpApiHeaderInterceptor_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new HttpApiHeaderInterceptor_Factory(appPreferencesProvider);
  }
}
