/*
 * Dagger factory for the Notifier from CoreModule.notifier, which needs no dependencies.
 */
package de.fenrorel.lounge.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.ui.common.Notifier;

public final class CoreModule_NotifierFactory implements Factory<Notifier> {
  /**
   * Assigned only in the constructor.
   */
  private CoreModule module;

  public CoreModule_NotifierFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Notifier get() {
    return Preconditions.checkNotNull(module.notifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path that calls the module directly, with the same null check as get, without a factory
   * instance.
   */
  public static Notifier proxyNotifier(CoreModule module) {
    return Preconditions.checkNotNull(module.notifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
