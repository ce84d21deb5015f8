/*
 * Provides AppRuntimeConfig by building a new instance on every get() call.
 */
package de.fenrorel.lounge.domain.config;

import dagger.internal.Factory;

public final class AppRuntimeConfig_Factory implements Factory<AppRuntimeConfig> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final AppRuntimeConfig_Factory INSTANCE = new AppRuntimeConfig_Factory();

  @Override
  public AppRuntimeConfig get() {
    return new AppRuntimeConfig();
  }

  public static AppRuntimeConfig_Factory create() {
    return INSTANCE;
  }
}
