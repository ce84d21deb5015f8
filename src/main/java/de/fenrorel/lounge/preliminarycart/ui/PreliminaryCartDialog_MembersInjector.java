/*
 * Writes each dependency straight into one field of a PreliminaryCartDialog, with one static
 * method per field, so those fields must be visible within this package. Nothing is checked: a
 * null argument is stored as null, and calling a method again replaces the earlier value.
 */
package de.fenrorel.lounge.preliminarycart.ui;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class PreliminaryCartDialog_MembersInjector {
  public static void injectPresenter(PreliminaryCartDialog instance,
      PreliminaryCartDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppRuntimeConfig(PreliminaryCartDialog instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectWebViewNavigator(PreliminaryCartDialog instance,
      WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  public static void injectTracker(PreliminaryCartDialog instance, BasicTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNotifier(PreliminaryCartDialog instance, Notifier notifier) {
    instance.notifier = notifier;
  }
}
