/*
 * Suspends until the profile provider's RxJava 3 source emits a customer response and returns it;
 * errors reach the caller.
 */
package app.customer.details

import services.AccountService as AppRepository
import de.fenrorel.lounge.customer.data.CustomerResponse
import kotlinx.coroutines.rx3.await

public class LoadCustomerProfile(
    private val dependencies: AppRepository
) {
    public suspend fun loadCustomerProfile(): CustomerResponse =
        dependencies.customerProfileProvider.observeCustomerResponse().await()
}
