/*
 * Builds a new GridSpanHelper on each get() call, taking the DeviceConfigProvider from its
 * provider at that moment rather than when the factory is constructed.
 */
package de.fenrorel.lounge.solnomex.ui.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.DeviceConfigProvider;

import javax.inject.Provider;

public final class GridSpanHelper_Factory implements Factory<GridSpanHelper> {
  private final Provider<DeviceConfigProvider> deviceConfigProvider;

  public GridSpanHelper_Factory(Provider<DeviceConfigProvider> deviceConfigProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public GridSpanHelper get() {
    // The device config is resolved lazily here, so each helper gets whatever the provider returns
    // when get() runs.
    return new GridSpanHelper(deviceConfigProvider.get());
  }

  public static GridSpanHelper_Factory create(Provider<DeviceConfigProvider> deviceConfigProvider) {
    return new GridSpanHelper_Factory(deviceConfigProvider);
  }
}
