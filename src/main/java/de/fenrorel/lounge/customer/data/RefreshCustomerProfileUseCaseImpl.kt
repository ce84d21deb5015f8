/*
 * Refreshes the customer profile by calling clear() on the provider. It then suspends on the given
 * dispatcher until observeCustomerResponse completes and discards the result.
 */
package de.fenrorel.lounge.customer.data

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider

class RefreshCustomerProfileUseCaseImpl(
    private val customerProfileProvider: CustomerProfileProvider,
    private val dispatchers: DispatcherProvider,
) {

    suspend operator fun invoke() {
        (customerProfileProvider as CustomerProfileProviderImpl).clear()
        // Errors from the awaited call propagate to the caller.
        withContext(dispatchers.dispatcher) {
            (customerProfileProvider as CustomerProfileProviderImpl)
                .observeCustomerResponse()
                .await()
        }
    }
}
