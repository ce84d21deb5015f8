/*
 * Builds a new CustomerProfileProviderImpl on each get(). Storage and watchdog are fetched and
 * cast right away, while the api and tracker providers are handed to S9.b_2.a instead of being
 * called here.
 */
package de.fenrorel.lounge.customer.data;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public final class CustomerProfileProviderImpl_Factory implements S9.d_2 {
  private S9.d_2 customerApiProvider;

  private S9.d_2 trackerProvider;

  private S9.d_2 storageProvider;

  private S9.d_2 watchdogProvider;

  @Override
  public final Object get() {
    return new CustomerProfileProviderImpl(S9.b_2.a(customerApiProvider), S9.b_2.a(trackerProvider), (CustomerProfileStorage) storageProvider.get(), (Watchdog) watchdogProvider.get());
  }
}
