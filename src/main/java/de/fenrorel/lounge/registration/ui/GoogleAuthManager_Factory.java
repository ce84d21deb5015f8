/*
 * Dagger factory that builds a new GoogleAuthManager on every get() from three providers: a
 * context, a resource provider and session storage. The providers are stored at construction and
 * queried only inside get(), so each call uses whatever instances they return at that moment.
 */
package de.fenrorel.lounge.registration.ui;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.SessionStorage;

import javax.inject.Provider;

public final class GoogleAuthManager_Factory implements Factory<GoogleAuthManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public GoogleAuthManager_Factory(
      Provider<Context> contextProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public GoogleAuthManager get() {
    // Argument order matches the GoogleAuthManager constructor: context, resource provider, then
    // session storage.
    return new GoogleAuthManager(
        contextProvider.get(), resourceProvider.get(), sessionStorageProvider.get());
  }

  public static GoogleAuthManager_Factory create(
      Provider<Context> contextProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    return new GoogleAuthManager_Factory(contextProvider, resourceProvider, sessionStorageProvider);
  }
}
