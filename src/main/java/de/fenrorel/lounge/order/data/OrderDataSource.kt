/*
 * Wraps OrderApi calls for cancelling orders, loading order details and overview pages, and
 * downloading return labels. Detail and overview reads go through CacheProvider under a prefix
 * plus the request arguments, each with a new TimedCachingPolicy. When refresh is true the read
 * goes through fetchAndCache, and otherwise through getOrFetch. The private fetchers turn Rx
 * Singles into suspend results with await, so cached reads need a coroutine. Cancellation and
 * label download stay as Singles, and label bytes end up in ImageCacheDirectory.save.
 */
package de.fenrorel.lounge.order.data

import app.cache.CacheProvider
import app.cache.TimedCachingPolicy
import app.order.OrderCancellationConverter
import de.fenrorel.lounge.order.data.model.OrderCancellationParams
import de.fenrorel.lounge.order.data.model.OrderCancellationResponse
import de.fenrorel.lounge.order.data.model.OrderDetailsResponse
import de.fenrorel.lounge.order.data.model.OrderOverviewResponse
import de.fenrorel.lounge.order.tracing.network.operation.OrdersTraceOp
import app.order.overview.OrderCancellationUiModel
import java.io.IOException
import app.image3.ImageCacheDirectory
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import okhttp3.ResponseBody

public class OrderDataSource(
    private val orderApi: OrderApi,
    private val orderCancellationConverter: OrderCancellationConverter,
    private val cacheStore: CacheProvider,
    private val fileDataSource: ImageCacheDirectory
) {

    public fun cancelOrder(
        orderNumber: String,
        reason: String,
        orderItemNumbers: ArrayList<String>
    ): Single<OrderCancellationUiModel> {
        // Only the item numbers go into the request body object; the reason is passed to
        // cancelOrder as a separate argument.
        val cancellationParams = OrderCancellationParams(orderItemNumbers)
        val cancelOrder = orderApi.orderRetrofitApi.cancelOrder(
            "${orderApi.apiBaseUrl}/orders/$orderNumber/cancellations",
            cancellationParams,
            reason,
            OrdersTraceOp.CANCEL_ORDER
        )
        // The mapping runs inside the Single, so conversion happens only on subscription and a
        // converter exception becomes an error of the returned Single.
        return cancelOrder.map(orderCancellationConverter::convert)
    }

    /**
     * getOrderDetails passes its salesChannel in as acceptLanguage, and it is forwarded unchanged
     * as that argument.
     */
    private suspend fun fetchOrderDetails(
        orderNumber: String,
        acceptLanguage: String
    ): OrderDetailsResponse {
        return orderApi
            .orderRetrofitApi
            .getOrderDetails("${orderApi.apiBaseUrl}/orders/$orderNumber", acceptLanguage, OrdersTraceOp.GET_DETAIL)
            .await()
    }

    private suspend fun fetchOrderOverview(
        from: String?,
        until: String?
    ): OrderOverviewResponse {
        // Asks for DEFAULT_PAGE_SIZE (10) entries between from and until, and null bounds are
        // passed through as null.
        return orderApi.orderRetrofitApi.getOrderOverview(
            "${orderApi.apiBaseUrl}/orders",
            DEFAULT_PAGE_SIZE,
            from,
            until,
            OrdersTraceOp.GET_OVERVIEW
        ).await()
    }

    public suspend fun getOrderDetails(
        orderNumber: String,
        salesChannel: String,
        refresh: Boolean
    ): OrderDetailsResponse {
        // Both branches build the same key, e.g. order_details_42 for order 42, so refreshed and
        // non-refreshed calls address one cache entry.
        return if (refresh) {
            cacheStore.fetchAndCache(
                key = "$ORDER_DETAILS_CACHE_KEY$orderNumber",
                fetcher = { fetchOrderDetails(orderNumber, salesChannel) },
                cachingPolicy = TimedCachingPolicy()
            )
        } else {
            cacheStore.getOrFetch(
                key = "$ORDER_DETAILS_CACHE_KEY$orderNumber",
                fetcher = { fetchOrderDetails(orderNumber, salesChannel) },
                cachingPolicy = TimedCachingPolicy()
            )
        }
    }

    public suspend fun getOrderOverview(
        startDate: String?,
        endDate: String?,
        refresh: Boolean
    ): OrderOverviewResponse {
        return if (refresh) {
            // Null dates are interpolated as the text null, so startDate A with no endDate gives
            // order_period_A_null, and two nulls give order_period_null_null.
            cacheStore.fetchAndCache(
                key = "$ORDER_PERIOD_CACHE_KEY${startDate}_$endDate",
                fetcher = { fetchOrderOverview(startDate, endDate) },
                cachingPolicy = TimedCachingPolicy()
            )
        } else {
            cacheStore.getOrFetch(
                key = "$ORDER_PERIOD_CACHE_KEY${startDate}_$endDate",
                fetcher = { fetchOrderOverview(startDate, endDate) },
                cachingPolicy = TimedCachingPolicy()
            )
        }
    }

    public suspend fun getOrderOverviewPage(
        link: String
    ): OrderOverviewResponse {
        // The link serves as both the request URL and the cache key suffix, with size and date
        // arguments sent as null; unlike the other reads, pages have no refresh variant.
        return cacheStore.getOrFetch(
            key = ORDER_PAGE_CACHE_KEY + link,
            fetcher = {
                orderApi.orderRetrofitApi.getOrderOverview(link, null, null, null, OrdersTraceOp.GET_OVERVIEW).await()
            },
            cachingPolicy = TimedCachingPolicy()
        )
    }

    public fun getReturnLabel(returnNumber: String): Single<*> {
        return orderApi.fetchReturnLabel(returnNumber).flatMap {
            // The whole label body is buffered in memory before it is handed to the file storage.
            val contentLength = it.contentLength()
            // readByteArray yields a ByteArray, whose size is an Int, so a declared length above
            // Int.MAX_VALUE is rejected before any reading.
            if (contentLength > Int.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $contentLength")
            }
            val bytes = it.source().use { source -> source.readByteArray() }
            val length = bytes.size
            // A length of -1 means none was declared, so only a known length that differs fails;
            // e.g. 500 declared but 480 read throws.
            if (contentLength != -1L && contentLength != length.toLong()) {
                throw IOException("Content-Length ($contentLength) and stream length ($length) disagree")
            }
            // Saving is deferred into a new Single, so the write runs on subscription and an
            // exception from save becomes an error of the returned Single.
            Single.fromCallable { fileDataSource.save(bytes) }
        }
    }

    public companion object {

        private const val DEFAULT_PAGE_SIZE = 10

        private const val ORDER_PERIOD_CACHE_KEY = "order_period_"
        private const val ORDER_PAGE_CACHE_KEY = "order_page_"
        private const val ORDER_DETAILS_CACHE_KEY = "order_details_"
    }
}
