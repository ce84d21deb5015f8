/*
 * Gives a UniversalLinkActivity its watchdog and deep-link navigator by writing each into the
 * matching field; the two methods are independent and can run in either order.
 */
package de.fenrorel.lounge.ui.main;

import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.tracing.Watchdog;

public final class UniversalLinkActivity_MembersInjector {
  public static void injectWatchdog(UniversalLinkActivity instance, Watchdog watchdog) {
    instance.watchdog = watchdog;
  }

  public static void injectDeepLinkNavigator(
      UniversalLinkActivity instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }
}
