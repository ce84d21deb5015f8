/*
 * Dagger factory that builds a new WidgetDataUpdateNotifier on every get(), fetching the Context
 * and the LoungeDatabase from their providers at that moment. create is a static shortcut for the
 * constructor.
 */
package de.fenrorel.lounge.widget;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.room.LoungeDatabase;

import javax.inject.Provider;

public final class WidgetDataUpdateNotifier_Factory implements Factory<WidgetDataUpdateNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<LoungeDatabase> databaseProvider;

  public WidgetDataUpdateNotifier_Factory(Provider<Context> contextProvider,
      Provider<LoungeDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WidgetDataUpdateNotifier get() {
    // Nothing is cached, so two get() calls give two notifiers.
    return new WidgetDataUpdateNotifier(contextProvider.get(), databaseProvider.get());
  }

  public static WidgetDataUpdateNotifier_Factory create(
      Provider<Context> contextProvider, Provider<LoungeDatabase> databaseProvider) {
    return new WidgetDataUpdateNotifier_Factory(contextProvider, databaseProvider);
  }
}
