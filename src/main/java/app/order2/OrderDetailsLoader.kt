/*
 * Suspending loader that fetches one order's details by id, country code and refresh flag from the
 * holder's data source, then maps the response to an OrderDetailsUiModel.
 */
package app.order2

import kotlinx.coroutines.CoroutineScope
import app.helpers.AppComponentHolder

class OrderDetailsLoader(
    private val dependencies: AppComponentHolder,
    private val orderId: String,
    private val isRefresh: Boolean,
    private val countryCode: String,
) : suspend CoroutineScope.() -> OrderDetailsUiModel {

    override suspend fun invoke(scope: CoroutineScope): OrderDetailsUiModel {
        val response = dependencies.orderDataSource().getOrderDetails(orderId, countryCode, isRefresh)
        return dependencies.orderDetailsMapper().mapOrderDetails(response)
    }
}
