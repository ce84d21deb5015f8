/*
 * Builds OkHttpTracingInterceptor objects from two providers, a whitelist matcher and a Watchdog.
 * The constructor and create() only store the providers, and each get() resolves both and passes
 * them on.
 */
package de.fenrorel.lounge.tracing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpTracingInterceptor_Factory
    implements Factory<OkHttpTracingInterceptor> {
  private final Provider<TraceErrorWhitelistMatcher> whitelistMatcherProvider;

  private final Provider<Watchdog> watchdogProvider;

  public OkHttpTracingInterceptor_Factory(
      Provider<TraceErrorWhitelistMatcher> whitelistMatcherProvider,
      Provider<Watchdog> watchdogProvider) {
    this.whitelistMatcherProvider = whitelistMatcherProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public OkHttpTracingInterceptor get() {
    // Both providers are resolved again on every call, matcher first and then Watchdog, in the
    // constructor's parameter order.
    return new OkHttpTracingInterceptor(
        whitelistMatcherProvider.get(), watchdogProvider.get());
  }

  public static OkHttpTracingInterceptor_Factory create(
      Provider<TraceErrorWhitelistMatcher> whitelistMatcherProvider,
      Provider<Watchdog> watchdogProvider) {
    return new OkHttpTracingInterceptor_Factory(whitelistMatcherProvider, watchdogProvider);
  }
}
