/*
 * Builds a new RefreshCustomerProfileUseCaseImpl on each get() from the CustomerProfileProvider
 * and DispatcherProvider that its two fields yield.
 */
package de.fenrorel.lounge.customer.data;

import dispatchers.DispatcherProvider;

public final class RefreshCustomerProfileUseCaseImpl_Factory implements S9.d_2 {
  private S9.d_2 customerProfileProvider;

  private S9.d_2 dispatchersProvider;

  /**
   * Keeps both references in the order given; neither is called until get() runs.
   */
  public RefreshCustomerProfileUseCaseImpl_Factory(S9.d_2 customerProfileProvider, S9.d_2 dispatchersProvider) {
    this.customerProfileProvider = customerProfileProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    return new RefreshCustomerProfileUseCaseImpl((CustomerProfileProvider) customerProfileProvider.get(), (DispatcherProvider) dispatchersProvider.get());
  }
}
