/*
 * Each get call returns a new FashionPreferenceQueryMapProviderImpl, built from the
 * CustomerProfileStorage that the wrapped provider returns at that moment.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.customer.data.CustomerProfileStorage;

import inject.ValueProvider;

public final class FashionPreferenceQueryMapProviderImpl_Factory implements ValueProvider {
  private ValueProvider customerProfileStorageProvider;

  @Override
  public final Object get() {
    // The storage provider is asked again on every call, and the cast needs it to yield a
    // CustomerProfileStorage.
    CustomerProfileStorage customerProfileStorage = (CustomerProfileStorage) customerProfileStorageProvider.get();
    return new FashionPreferenceQueryMapProviderImpl(customerProfileStorage);
  }
}
