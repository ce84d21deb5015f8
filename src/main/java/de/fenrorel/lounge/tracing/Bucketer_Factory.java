/*
 * Hands out Bucketer objects that need no dependencies: one shared factory instance serves every
 * create() call, and each get() builds a new Bucketer.
 */
package de.fenrorel.lounge.tracing;

import dagger.internal.Factory;

public final class Bucketer_Factory implements Factory<Bucketer> {
  private static final Bucketer_Factory INSTANCE = new Bucketer_Factory();

  @Override
  public Bucketer get() {
    return new Bucketer();
  }

  public static Bucketer_Factory create() {
    return INSTANCE;
  }
}
