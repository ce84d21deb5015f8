/*
 * Creates a FingerprintHelper per get() call from a Context taken from the held provider at that
 * moment.
 */
package de.fenrorel.lounge.core.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintHelper_Factory implements Factory<FingerprintHelper> {
  private final Provider<Context> contextProvider;

  public FingerprintHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintHelper get() {
    // No caching happens here: every call yields a new helper.
    return new FingerprintHelper(contextProvider.get());
  }

  public static FingerprintHelper_Factory create(Provider<Context> contextProvider) {
    return new FingerprintHelper_Factory(contextProvider);
  }
}
