/*
 * Supplies AndroidResourceProvider instances to Dagger: each get() call reads the current Context
 * from the held provider and builds a fresh AndroidResourceProvider around it, so the factory
 * itself keeps no instance.
 */
package de.fenrorel.lounge.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidResourceProvider_Factory implements Factory<AndroidResourceProvider> {
  private final Provider<Context> contextProvider;

  public AndroidResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidResourceProvider get() {
    return new AndroidResourceProvider(contextProvider.get());
  }

  public static AndroidResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new AndroidResourceProvider_Factory(contextProvider);
  }
}
