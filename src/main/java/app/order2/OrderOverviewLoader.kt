/*
 * Suspending loader that fetches the overview page for one order id and maps it to an
 * OrderOverviewUiModel, passing true as the mapper's second argument.
 */
package app.order2

import app.order.overview.OrderOverviewUiModel
import kotlinx.coroutines.CoroutineScope

class OrderOverviewLoader(
    private val dependencies: OrderSources,
    private val orderId: String,
) : suspend (CoroutineScope) -> OrderOverviewUiModel {

    override suspend fun invoke(scope: CoroutineScope): OrderOverviewUiModel {
        return dependencies.orderDataSource.getOrderOverviewPage(orderId)
            .let { response -> dependencies.orderOverviewMapper.toOverviewUiModel(response, true) }
    }
}
