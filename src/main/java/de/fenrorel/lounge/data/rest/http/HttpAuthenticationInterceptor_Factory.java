/*
 * Dagger factory that builds an HttpAuthenticationInterceptor from an AuthenticationDataSource and
 * a Watchdog. Both come from providers held since construction and are read anew on each get(),
 * which also creates a new interceptor every time. create() is a plain static wrapper around the
 * constructor.
 */
package de.fenrorel.lounge.data.rest.http;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class HttpAuthenticationInterceptor_Factory
    implements Factory<HttpAuthenticationInterceptor> {
  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  private final Provider<Watchdog> watchdogProvider;

  public HttpAuthenticationInterceptor_Factory(
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<Watchdog> watchdogProvider) {
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public HttpAuthenticationInterceptor get() {
    // The data source is passed first and the Watchdog second, in the order the interceptor's
    // constructor takes them.
    return new HttpAuthenticationInterceptor(authenticationDataSourceProvider.get(),
        watchdogProvider.get());
  }

  public static HttpAuthenticationInterceptor_Factory create(
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<Watchdog> watchdogProvider) {
    return new HttpAuthenticationInterceptor_Factory(
        authenticationDataSourceProvider, watchdogProvider);
  }
}
