/*
 * Suspending loader that fetches an order overview by a nullable id and UUID, with an optional
 * forced refresh, and maps it, passing false as the mapper's second argument.
 */
package app.order2

import app.order.overview.OrderOverviewUiModel
import kotlinx.coroutines.CoroutineScope

class OrderOverviewWithFlagLoader(
    private val dependencies: OrderSources,
    private val orderId: String?,
    private val orderUuid: String?,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> OrderOverviewUiModel {

    override suspend fun invoke(scope: CoroutineScope): OrderOverviewUiModel {
        return dependencies.orderDataSource.getOrderOverview(orderId, orderUuid, forceRefresh)
            .let { response -> dependencies.orderOverviewMapper.toOverviewUiModel(response, false) }
    }
}
