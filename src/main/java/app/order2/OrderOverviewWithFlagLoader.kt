package app.order2

import kotlinx.coroutines.CoroutineScope

class OrderOverviewWithFlagLoader(
    private val dependencies: OrderSources,
    private val orderId: String,
    private val orderUuid: String,
    private val forceRefresh: Boolean,
) : suspend CoroutineScope.() -> OrderUiModel.Overview {

    override suspend fun invoke(scope: CoroutineScope): OrderUiModel.Overview {
        // orderUuid and forceRefresh go straight to the data source; mapping passes false, unlike
        // OrderOverviewLoader.
        return dependencies.orderDataSource.getOrderOverview(orderId, orderUuid, forceRefresh)
            .let { response -> dependencies.orderMapper.mapOverview(response, false) }
    }
}
