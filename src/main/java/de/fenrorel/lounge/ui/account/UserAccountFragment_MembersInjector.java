/*
 * Sets the dependencies of a UserAccountFragment one field at a time: each static method writes
 * its argument straight into the matching field, with no null check. DaggerUserAccountComponent
 * sets the base-class notifier first, then calls these in the order config, web view navigator,
 * presenter, tracker, login enforcer, link service.
 */
package de.fenrorel.lounge.ui.account;

import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.registration.ui.HardLoginEnforcer;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class UserAccountFragment_MembersInjector {
  public static void injectAppRuntimeConfig(UserAccountFragment instance,
      AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectWebViewNavigator(UserAccountFragment instance,
      WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  /**
   * The presenter passed here has already had all its base Presenter fields set by the component.
   */
  public static void injectPresenter(UserAccountFragment instance, UserAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(UserAccountFragment instance, BasicTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectHardLoginEnforcer(UserAccountFragment instance,
      HardLoginEnforcer hardLoginEnforcer) {
    instance.hardLoginEnforcer = hardLoginEnforcer;
  }

  public static void injectLinkService(UserAccountFragment instance, LinkService linkService) {
    instance.linkService = linkService;
  }
}
