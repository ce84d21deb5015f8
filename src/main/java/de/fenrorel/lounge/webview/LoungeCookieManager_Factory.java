/*
 * Creates LoungeCookieManager objects from a PreferencesStorage provider; create() only stores the
 * provider, and each get() fetches the storage and constructs a new manager around it.
 */
package de.fenrorel.lounge.webview;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.PreferencesStorage;

import javax.inject.Provider;

public final class LoungeCookieManager_Factory implements Factory<LoungeCookieManager> {
  private final Provider<PreferencesStorage> preferencesProvider;

  public LoungeCookieManager_Factory(Provider<PreferencesStorage> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoungeCookieManager get() {
    return new LoungeCookieManager(
        preferencesProvider.get()
    );
  }

  public static LoungeCookieManager_Factory create(
      Provider<PreferencesStorage> preferencesProvider) {
    return new LoungeCookieManager_Factory(preferencesProvider);
  }
}
