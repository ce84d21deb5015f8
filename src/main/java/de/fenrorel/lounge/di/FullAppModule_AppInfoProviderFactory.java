/*
 * Dagger factory supplying the AppInfoProvider from FullAppModule for a Context, either through
 * get or through a static proxy that takes the Context directly.
 */
package de.fenrorel.lounge.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.AppInfoProvider;

import javax.inject.Provider;

public final class FullAppModule_AppInfoProviderFactory implements Factory<AppInfoProvider> {
  private final FullAppModule module;

  private final Provider<Context> contextProvider;

  public FullAppModule_AppInfoProviderFactory(FullAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoProvider get() {
    // The context is resolved anew on each call; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.appInfoProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps module and provider; no AppInfoProvider is made until get runs.
   */
  public static FullAppModule_AppInfoProviderFactory create(FullAppModule module,
      Provider<Context> contextProvider) {
    return new FullAppModule_AppInfoProviderFactory(module, contextProvider);
  }

  /**
   * Bypasses the Provider and calls the module with the given context, keeping the same null
   * check.
   */
  public static AppInfoProvider proxyAppInfoProvider(FullAppModule module, Context context) {
    return Preconditions.checkNotNull(
        module.appInfoProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
