/*
 * A stateless factory that creates a new MyFilterConverter on each get(); create() returns the
 * single shared factory INSTANCE.
 */
package de.fenrorel.lounge.myfilter.domain;

import dagger.internal.Factory;

public final class MyFilterConverter_Factory implements Factory<MyFilterConverter> {
  private static final MyFilterConverter_Factory INSTANCE = new MyFilterConverter_Factory();

  @Override
  public MyFilterConverter get() {
    return new MyFilterConverter();
  }

  public static MyFilterConverter_Factory create() {
    return INSTANCE;
  }
}
