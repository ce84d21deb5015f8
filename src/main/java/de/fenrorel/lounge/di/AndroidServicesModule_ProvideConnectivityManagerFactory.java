/*
 * Dagger factory that hands out the ConnectivityManager returned by AndroidServicesModule for the
 * provided Context.
 */
package de.fenrorel.lounge.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidServicesModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidServicesModule module;

  /**
   * Context source, read on each get call rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public AndroidServicesModule_ProvideConnectivityManagerFactory(AndroidServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The module is called once per get; a null return throws NullPointerException with the
    // message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that wraps module and provider without calling either.
   */
  public static AndroidServicesModule_ProvideConnectivityManagerFactory create(
      AndroidServicesModule module, Provider<Context> contextProvider) {
    return new AndroidServicesModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }
}
