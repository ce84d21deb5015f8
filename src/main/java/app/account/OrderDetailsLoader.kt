/*
 * Suspend function object that fetches one order's details. It casts the presenter's repository to
 * OrderDetailsRepository and runs an OrderDetailsFetch with the order id, variant flag and email
 * in that repository's dispatcher context, returning the untyped result.
 */
package app.account

import common.OrderDetailsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import orders.OrderDetailsFetch

class OrderDetailsLoader(
    val presenter: OrderOverviewPresenter,
    val orderId: String?,
    val isVariantEnabled: Boolean,
    val email: String?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Both casts throw if the presenter was built with another repository type.
        val repository = presenter.repository as OrderDetailsRepository
        val dispatchers = repository.dispatchers as DispatcherProvider
        return withContext(dispatchers.context, OrderDetailsFetch(repository, orderId, isVariantEnabled, email))
    }
}
