/*
 * Supplies Dagger with new RxUtilProvider objects, one per get() call.
 */
package de.fenrorel.lounge.ui;

import dagger.internal.Factory;

public final class RxUtilProvider_Factory implements Factory<RxUtilProvider> {
  @Override
  public RxUtilProvider get() {
    return new RxUtilProvider();
  }

  public static RxUtilProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initialises this holder on first use, inside create(), so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final RxUtilProvider_Factory INSTANCE = new RxUtilProvider_Factory();
  }
}
