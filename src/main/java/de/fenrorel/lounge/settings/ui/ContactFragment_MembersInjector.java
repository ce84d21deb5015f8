/*
 * Assigns a ContactFragment's three injected fields (runtime config, web view navigator and
 * tracker), each by a separate static call. Values go in unchecked, so a null argument leaves that
 * field null, and the calls need no particular order.
 */
package de.fenrorel.lounge.settings.ui;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class ContactFragment_MembersInjector {
  public static void injectAppRuntimeConfig(ContactFragment instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectWebViewNavigator(ContactFragment instance,
      WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  public static void injectTracker(ContactFragment instance, BasicTracker tracker) {
    instance.tracker = tracker;
  }
}
