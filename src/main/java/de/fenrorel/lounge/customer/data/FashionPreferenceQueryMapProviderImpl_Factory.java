/*
 * Creates a FashionPreferenceQueryMapProviderImpl on each get() call. The value from
 * customerProfileStorageProvider is cast only to ProfileStorage.
 */
package de.fenrorel.lounge.customer.data;

public final class FashionPreferenceQueryMapProviderImpl_Factory implements S9.d_2 {
  private S9.d_2 customerProfileStorageProvider;

  /**
   * Keeps the reference; nothing is read from it until get().
   */
  public FashionPreferenceQueryMapProviderImpl_Factory(S9.d_2 customerProfileStorageProvider) {
    this.customerProfileStorageProvider = customerProfileStorageProvider;
  }

  @Override
  public final Object get() {
    return new FashionPreferenceQueryMapProviderImpl((ProfileStorage) customerProfileStorageProvider.get());
  }
}
