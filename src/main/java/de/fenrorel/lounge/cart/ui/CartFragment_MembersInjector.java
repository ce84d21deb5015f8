/*
 * Sets the seven injected fields of a CartFragment: presenter, runtime config, web view and
 * product page navigators, hard login enforcer, notifier and device config provider. Each static
 * method does one direct assignment, so each setter can be called on its own.
 */
package de.fenrorel.lounge.cart.ui;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.pdp.ui.PdpNavigator;
import de.fenrorel.lounge.registration.ui.HardLoginEnforcer;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.webview.WebViewNavigator;

public final class CartFragment_MembersInjector {
  /**
   * Only assigns the field; this does not attach the presenter to the fragment.
   */
  public static void injectCartPresenter(CartFragment instance, CartPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }

  public static void injectAppRuntimeConfig(
      CartFragment instance, AppRuntimeConfig appRuntimeConfig) {
    instance.appRuntimeConfig = appRuntimeConfig;
  }

  public static void injectWebViewNavigator(
      CartFragment instance, WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  public static void injectPdpNavigator(CartFragment instance, PdpNavigator pdpNavigator) {
    instance.pdpNavigator = pdpNavigator;
  }

  public static void injectHardLoginEnforcer(
      CartFragment instance, HardLoginEnforcer hardLoginEnforcer) {
    instance.hardLoginEnforcer = hardLoginEnforcer;
  }

  public static void injectNotifier(CartFragment instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectDeviceConfigProvider(
      CartFragment instance, DeviceConfigProvider deviceConfigProvider) {
    instance.deviceConfigProvider = deviceConfigProvider;
  }
}
