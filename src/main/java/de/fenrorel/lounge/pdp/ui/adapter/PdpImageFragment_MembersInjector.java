/*
 * Sets the device config provider on a PdpImageFragment by assigning its field directly, for the
 * dependency injector to call.
 */
package de.fenrorel.lounge.pdp.ui.adapter;

import de.fenrorel.lounge.config.DeviceConfigProvider;

public final class PdpImageFragment_MembersInjector {
  public static void injectDeviceConfigProvider(
      PdpImageFragment instance, DeviceConfigProvider deviceConfigProvider) {
    instance.deviceConfigProvider = deviceConfigProvider;
  }
}
