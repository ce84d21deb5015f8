/*
 * Dependency-free Dagger factory: create() always returns the same factory, and each get() makes a
 * new TimeFactory.
 */
package de.fenrorel.lounge.data;

import dagger.internal.Factory;

public final class TimeFactory_Factory implements Factory<TimeFactory> {
  private static final TimeFactory_Factory INSTANCE = new TimeFactory_Factory();

  @Override
  public TimeFactory get() {
    return new TimeFactory();
  }

  public static TimeFactory_Factory create() {
    return INSTANCE;
  }
}
