package app.order2

import kotlinx.coroutines.CoroutineScope

class OrderOverviewLoader(
    private val dependencies: OrderSources,
    private val orderId: String,
) : suspend CoroutineScope.() -> OrderUiModel.Overview {

    override suspend fun invoke(scope: CoroutineScope): OrderUiModel.Overview {
        // Maps with true; OrderOverviewWithFlagLoader passes false to the same mapper.
        return dependencies.orderDataSource.getOrderOverviewPage(orderId)
            .let { response -> dependencies.orderMapper.mapOverview(response, true) }
    }
}
