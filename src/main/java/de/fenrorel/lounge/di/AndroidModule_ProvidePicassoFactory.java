/*
 * Dagger factory that builds a Picasso instance by passing the current Context and Watchdog to
 * AndroidModule.providePicasso.
 */
package de.fenrorel.lounge.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class AndroidModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the Watchdog handed to providePicasso together with the context.
   */
  private final Provider<Watchdog> watchdogProvider;

  public AndroidModule_ProvidePicassoFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<Watchdog> watchdogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public Picasso get() {
    // Each call asks both providers afresh and calls the module again; this class caches nothing.
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), watchdogProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and providers without resolving them.
   */
  public static AndroidModule_ProvidePicassoFactory create(AndroidModule module,
      Provider<Context> contextProvider, Provider<Watchdog> watchdogProvider) {
    return new AndroidModule_ProvidePicassoFactory(module, contextProvider, watchdogProvider);
  }
}
