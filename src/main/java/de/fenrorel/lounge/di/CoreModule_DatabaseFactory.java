/*
 * Dagger factory that obtains the LoungeDatabase from CoreModule.database using the provided
 * Context.
 */
package de.fenrorel.lounge.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.data.room.LoungeDatabase;

import javax.inject.Provider;

public final class CoreModule_DatabaseFactory implements Factory<LoungeDatabase> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_DatabaseFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoungeDatabase get() {
    // Calls the module every time get runs, so whether one database is shared depends on scoping
    // outside this factory; null fails fast with NullPointerException.
    return Preconditions.checkNotNull(
        module.database(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor.
   */
  public static CoreModule_DatabaseFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_DatabaseFactory(module, contextProvider);
  }
}
