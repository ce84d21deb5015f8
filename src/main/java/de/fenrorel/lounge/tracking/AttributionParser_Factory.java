/*
 * Supplies AttributionParser objects, which need no dependencies, through one shared factory
 * instance, building a new parser on each get().
 */
package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

public final class AttributionParser_Factory implements Factory<AttributionParser> {
  private static final AttributionParser_Factory INSTANCE = new AttributionParser_Factory();

  @Override
  public AttributionParser get() {
    return new AttributionParser();
  }

  public static AttributionParser_Factory create() {
    return INSTANCE;
  }
}
