/*
 * Assigns a navigator, a presenter and a device config provider straight into the fields of a
 * CartSuccessDialogFragment. Each method sets one field and does nothing else, so those fields
 * must be reachable from this package.
 */
package de.fenrorel.lounge.cart.ui.cartsuccessdialog;

import de.fenrorel.lounge.cart.CartNavigator;
import de.fenrorel.lounge.config.DeviceConfigProvider;

public final class CartSuccessDialogFragment_MembersInjector {
  public static void injectNavigator(CartSuccessDialogFragment instance, CartNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(CartSuccessDialogFragment instance,
      CartSuccessPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeviceConfig(CartSuccessDialogFragment instance,
      DeviceConfigProvider deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }
}
