/*
 * Puts an AddToCartPresenter into an AddToCartActivity field by direct assignment.
 */
package de.fenrorel.lounge.cart.ui;

public final class AddToCartActivity_MembersInjector {
  public static void injectAddToCartPresenter(
      AddToCartActivity instance, AddToCartPresenter addToCartPresenter) {
    instance.addToCartPresenter = addToCartPresenter;
  }
}
