/*
 * Sets the dependencies of a PdpActivity by assigning them straight into its fields. There is one
 * static method per dependency, eleven in all. Each method does a single assignment and nothing
 * else. The methods do not depend on each other, so the caller can run them in any order. The
 * fields must be reachable from this package, which is why each one is set by direct field access.
 */
package de.fenrorel.lounge.pdp.ui;

import de.fenrorel.lounge.cart.CartNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker;
import de.fenrorel.lounge.pdp.tracking.PdpTracker;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.FileInfoProvider;
import de.fenrorel.lounge.ui.common.BlurTransform;

/**
 * Holds only static setters, so it is never instantiated. Each setter overwrites any earlier value
 * of its field.
 */
public final class PdpActivity_MembersInjector {
  /**
   * Sets the presenter the activity works with. No null check is made here.
   */
  public static void injectPresenter(PdpActivity instance, PdpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBlurTransform(PdpActivity instance, BlurTransform blurTransform) {
    instance.blurTransform = blurTransform;
  }

  public static void injectTracker(PdpActivity instance, PdpTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Assigns the Watchdog. The same type is also given to presenters through the base presenter
   * injector.
   */
  public static void injectWatchdog(PdpActivity instance, Watchdog watchdog) {
    instance.watchdog = watchdog;
  }

  public static void injectCartNavigator(PdpActivity instance, CartNavigator cartNavigator) {
    instance.cartNavigator = cartNavigator;
  }

  public static void injectSuggestionTracker(
      PdpActivity instance, PdpSuggestionTracker suggestionTracker) {
    instance.suggestionTracker = suggestionTracker;
  }

  /**
   * Assigns the navigator that the activity uses to open product detail pages.
   */
  public static void injectPdpNavigator(PdpActivity instance, PdpNavigator pdpNavigator) {
    instance.pdpNavigator = pdpNavigator;
  }

  public static void injectPriceTextFormatter(
      PdpActivity instance, PriceTextFormatter priceTextFormatter) {
    instance.priceTextFormatter = priceTextFormatter;
  }

  public static void injectFileInfoProvider(PdpActivity instance,
      FileInfoProvider fileInfoProvider) {
    instance.fileInfoProvider = fileInfoProvider;
  }

  public static void injectLinkService(PdpActivity instance, LinkService linkService) {
    instance.linkService = linkService;
  }

  /**
   * Assigns the deep-link navigator. It is separate from the LinkService set just above.
   */
  public static void injectLinkNavigator(PdpActivity instance,
      DeepLinkNavigator linkNavigator) {
    instance.linkNavigator = linkNavigator;
  }
}
