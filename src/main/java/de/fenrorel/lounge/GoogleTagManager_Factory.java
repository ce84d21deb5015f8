/*
 * Dagger factory that creates a new GoogleTagManager from a Context and AppPreferences, both taken
 * from stored providers at each get() call.
 */
package de.fenrorel.lounge;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;

import javax.inject.Provider;

public final class GoogleTagManager_Factory implements Factory<GoogleTagManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public GoogleTagManager_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public GoogleTagManager get() {
    // The providers are resolved here rather than in the constructor, so each call uses whatever
    // values they supply at that moment.
    return new GoogleTagManager(contextProvider.get(), appPreferencesProvider.get());
  }

  public static GoogleTagManager_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new GoogleTagManager_Factory(contextProvider, appPreferencesProvider);
  }
}
