/*
 * Provider that builds a new CartStorage on each get call from a PreferencesStorage and a
 * TimeFactory, each obtained from another provider.
 */
package de.fenrorel.lounge.cart.data;

import inject.ComponentInterface;

import preferences.PreferencesStorage;

import de.fenrorel.lounge.util.data.TimeFactory;

public final class CartStorage_Factory implements ComponentInterface {
  private ComponentInterface preferencesProvider;

  private ComponentInterface timeFactoryProvider;

  @Override
  public final Object get() {
    // Each cast throws ClassCastException if a provider yields a different type.
    PreferencesStorage preferences = (PreferencesStorage) preferencesProvider.get();
    TimeFactory timeFactory = (TimeFactory) timeFactoryProvider.get();
    return new CartStorage(preferences, timeFactory);
  }
}
