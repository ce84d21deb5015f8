/*
 * Sets each dependency of a BaseHomeActivity by direct field assignment, with one static method
 * per field: presenter, screen tracker, cart and catalog navigators, link service and deep-link
 * navigator. The methods do not depend on one another and need no call order. Each overwrites only
 * its own field, so a field whose method is not called keeps its earlier value.
 */
package de.fenrorel.lounge.ui.main;

import de.fenrorel.lounge.cart.CartNavigator;
import de.fenrorel.lounge.catalog.CatalogNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.tracking.home.HomeScreenTracker;

public final class BaseHomeActivity_MembersInjector {
  public static void injectPresenter(BaseHomeActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(BaseHomeActivity instance, HomeScreenTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCartNavigator(BaseHomeActivity instance, CartNavigator cartNavigator) {
    instance.cartNavigator = cartNavigator;
  }

  public static void injectCatalogNavigator(
      BaseHomeActivity instance, CatalogNavigator catalogNavigator) {
    instance.catalogNavigator = catalogNavigator;
  }

  public static void injectLinkService(BaseHomeActivity instance, LinkService linkService) {
    instance.linkService = linkService;
  }

  public static void injectLinkNavigator(
      BaseHomeActivity instance, DeepLinkNavigator linkNavigator) {
    instance.linkNavigator = linkNavigator;
  }
}
