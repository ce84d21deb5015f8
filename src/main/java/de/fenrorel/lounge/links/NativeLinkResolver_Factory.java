/*
 * Hands out a fresh NativeLinkResolver on each get(); the factory holds no state, so create()
 * always returns the one shared INSTANCE.
 */
package de.fenrorel.lounge.links;

import dagger.internal.Factory;

public final class NativeLinkResolver_Factory implements Factory<NativeLinkResolver> {
  private static final NativeLinkResolver_Factory INSTANCE = new NativeLinkResolver_Factory();

  @Override
  public NativeLinkResolver get() {
    return new NativeLinkResolver();
  }

  public static NativeLinkResolver_Factory create() {
    return INSTANCE;
  }
}
