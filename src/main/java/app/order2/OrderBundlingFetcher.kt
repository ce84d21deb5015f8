/*
 * Fetches the order bundling window from the orders API, but only when the bundling feature flag
 * is on. It returns the response only when it is active with time left, and null in every other
 * case.
 */
package app.order2

import de.fenrorel.lounge.order.config.OrderConfig
import de.fenrorel.lounge.order.data.OrderApi
import de.fenrorel.lounge.order.data.model.OrderBundlingResponse
import de.fenrorel.lounge.order.data.model.OrderBundlingStatusResponse
import de.fenrorel.lounge.order.tracing.network.operation.OrdersTraceOp
import kotlinx.coroutines.rx2.await
import app.featureconfig.FeatureConfigService
import dispatchers.DispatcherProvider
import app.resources2.ResourceText

class OrderBundlingFetcher(
    private val featureConfigService: FeatureConfigService,
    private val orderApi: OrderApi,
    val resourceProvider: ResourceText,
    val analytics: DispatcherProvider,
) {

    suspend fun fetchBundlingResponse(): OrderBundlingResponse? {
        val orderConfig = featureConfigService.loadFeatureConfig(OrderConfig)

        if (!orderConfig.isOrderBundlingM2Enabled) return null

        // runCatching turns any failure of the request into null instead of passing it to the
        // caller.
        val status = runCatching {
            orderApi.orderRetrofitApi.bundleOrders(
                "${orderApi.apiBaseUrl}/orders/windows",
                OrdersTraceOp.ORDER_BUNDLING_WINDOW,
            ).await()
        }.getOrNull()

        // A status other than ACTIVE, or zero or negative remaining minutes, also gives null. So
        // callers get only windows that are still running.
        val orderLabel = status?.takeIf { it.status == OrderBundlingStatusResponse.ACTIVE }
            ?.takeIf { it.remainingMinutes > 0 }

        return orderLabel
    }
}
