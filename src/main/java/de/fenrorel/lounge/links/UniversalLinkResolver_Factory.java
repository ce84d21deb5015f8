/*
 * Hands out a new UniversalLinkResolver on every get(); the factory is stateless, so create()
 * always returns the single shared INSTANCE.
 */
package de.fenrorel.lounge.links;

import dagger.internal.Factory;

public final class UniversalLinkResolver_Factory implements Factory<UniversalLinkResolver> {
  private static final UniversalLinkResolver_Factory INSTANCE = new UniversalLinkResolver_Factory();

  @Override
  public UniversalLinkResolver get() {
    return new UniversalLinkResolver();
  }

  public static UniversalLinkResolver_Factory create() {
    return INSTANCE;
  }
}
