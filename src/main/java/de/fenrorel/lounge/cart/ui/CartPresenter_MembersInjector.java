/*
 * Assigns the cart data source, cart service, view converter, navigator, cart tracker and
 * authentication data source into a CartPresenter. Each static method sets exactly one field.
 */
package de.fenrorel.lounge.cart.ui;

import de.fenrorel.lounge.cart.domain.CartDataSource;
import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.tracking.CartTracker;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.ui.AppNavigator;

public final class CartPresenter_MembersInjector {
  public static void injectCartDataSource(CartPresenter instance, CartDataSource cartDataSource) {
    instance.cartDataSource = cartDataSource;
  }

  public static void injectCartService(CartPresenter instance, CartService cartService) {
    instance.cartService = cartService;
  }

  public static void injectConverter(CartPresenter instance, CartViewConverter converter) {
    instance.converter = converter;
  }

  /**
   * Takes an AppNavigator. CartPresenter_Factory passes it the same provider it uses for the base
   * Presenter navigator.
   */
  public static void injectNavigator(CartPresenter instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCartTracker(CartPresenter instance, CartTracker cartTracker) {
    instance.cartTracker = cartTracker;
  }

  public static void injectAuthenticationDataSource(
      CartPresenter instance, AuthenticationDataSource authenticationDataSource) {
    instance.authenticationDataSource = authenticationDataSource;
  }
}
