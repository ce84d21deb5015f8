/*
 * Static setters for the WebViewNavigator and AppNavigator fields of AbstractAuthFragment, which
 * showWebPage and navigateAfterAuthSuccess use. Each call replaces any earlier value.
 */
package de.fenrorel.lounge.registration.ui;

import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class AbstractAuthFragment_MembersInjector {
  public static void injectWebViewNavigator(
      AbstractAuthFragment instance, WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  public static void injectAppNavigator(
      AbstractAuthFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
