/*
 * Builds PreferencesStorage for Dagger: each get() reads the Context from the held provider and
 * constructs a new PreferencesStorage with it. No instance is cached here, so any caching happens
 * outside this class.
 */
package de.fenrorel.lounge.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStorage_Factory implements Factory<PreferencesStorage> {
  private final Provider<Context> contextProvider;

  public PreferencesStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStorage get() {
    return new PreferencesStorage(contextProvider.get());
  }

  public static PreferencesStorage_Factory create(Provider<Context> contextProvider) {
    return new PreferencesStorage_Factory(contextProvider);
  }
}
