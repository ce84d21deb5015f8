/*
 * Builds a CartNotificationManager for Dagger from three providers. Each get call draws a Context,
 * a CartService and an AuthenticationDataSource and passes them to the constructor in that order.
 */
package de.fenrorel.lounge.cart.notification;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;

import javax.inject.Provider;

public final class CartNotificationManager_Factory implements Factory<CartNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CartService> cartServiceProvider;

  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  public CartNotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<CartService> cartServiceProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
  }

  @Override
  public CartNotificationManager get() {
    // Each call makes a new manager. The providers decide whether the dependencies are shared.
    return new CartNotificationManager(
        contextProvider.get(),
        cartServiceProvider.get(),
        authenticationDataSourceProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers. Nothing is resolved until get is
   * called.
   */
  public static CartNotificationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<CartService> cartServiceProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider) {
    return new CartNotificationManager_Factory(
        contextProvider,
        cartServiceProvider,
        authenticationDataSourceProvider
    );
  }
}
