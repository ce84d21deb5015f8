/*
 * Creates a new CustomerProfileStorageImpl around the PreferencesStorage from
 * preferencesStorageProvider on every get() call.
 */
package de.fenrorel.lounge.customer.data;

import preferences.PreferencesStorage;

public final class CustomerProfileStorageImpl_Factory implements S9.d_2 {
  private S9.d_2 preferencesStorageProvider;

  /**
   * Only keeps the reference; nothing is fetched from it until get() runs.
   */
  public CustomerProfileStorageImpl_Factory(S9.d_2 preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public final Object get() {
    return new CustomerProfileStorageImpl((PreferencesStorage) preferencesStorageProvider.get());
  }
}
