/*
 * Dagger factory that supplies the TelephonyManager produced by AndroidServicesModule for the
 * provided Context.
 */
package de.fenrorel.lounge.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidServicesModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AndroidServicesModule module;

  /**
   * Context source, resolved only when get is called.
   */
  private final Provider<Context> contextProvider;

  public AndroidServicesModule_ProvideTelephonyManagerFactory(AndroidServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // Each call asks the module again; a null manager throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideTelephonyManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory wrapping the constructor; no context is read here.
   */
  public static AndroidServicesModule_ProvideTelephonyManagerFactory create(
      AndroidServicesModule module, Provider<Context> contextProvider) {
    return new AndroidServicesModule_ProvideTelephonyManagerFactory(module, contextProvider);
  }
}
