/*
 * Provides AndroidUtils, which needs no dependencies; one shared factory instance serves every
 * caller, yet each get() still builds a new AndroidUtils.
 */
package de.fenrorel.lounge.util;

import dagger.internal.Factory;

public final class AndroidUtils_Factory implements Factory<AndroidUtils> {
  private static final AndroidUtils_Factory INSTANCE = new AndroidUtils_Factory();

  @Override
  public AndroidUtils get() {
    return new AndroidUtils();
  }

  public static AndroidUtils_Factory create() {
    return INSTANCE;
  }
}
