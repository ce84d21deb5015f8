/*
 * Writes each of the nine collaborators a LoungeWebViewFragment needs directly into its fields,
 * with one static method per field. The fragment is created first and filled afterwards, so these
 * fields stay unset until the caller has run every method. The fields must be visible from this
 * class in the same package, so they cannot be private. The methods are independent of one
 * another, so their order does not matter, and each replaces whatever value the field held before.
 */
package de.fenrorel.lounge.webview.ui;

import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.webview.LoungeCookieManager;

public final class LoungeWebViewFragment_MembersInjector {
  public static void injectAppPreferences(LoungeWebViewFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAppNavigator(LoungeWebViewFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectDeepLinkNavigator(LoungeWebViewFragment instance,
      DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectNotifier(LoungeWebViewFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectWatchdog(LoungeWebViewFragment instance, Watchdog watchdog) {
    instance.watchdog = watchdog;
  }

  public static void injectAppRuntimeConfig(LoungeWebViewFragment instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectLoungeCookieManager(LoungeWebViewFragment instance,
      LoungeCookieManager loungeCookieManager) {
    instance.loungeCookieManager = loungeCookieManager;
  }

  /**
   * This takes an already built presenter; nothing here constructs or configures it.
   */
  public static void injectPresenter(LoungeWebViewFragment instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAndroidUtils(LoungeWebViewFragment instance,
      AndroidUtils androidUtils) {
    instance.androidUtils = androidUtils;
  }
}
