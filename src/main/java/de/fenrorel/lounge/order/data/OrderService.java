/*
 * Retrofit interface for order endpoints. Each method takes a full URL, tags the request with a
 * TraceOperation and returns an ApiCall of the parsed response or raw body. Cancellation and
 * details also send the X-Sales-Channel header. The overview call accepts optional paging and date
 * filters, and getOverviewDefaults fills these from a bitmask using the GET_OVERVIEW trace
 * operation.
 */
package de.fenrorel.lounge.order.data;

import okhttp3.ResponseBody;

import app.tracing.TraceOperation;

import de.fenrorel.lounge.order.data.model.OrderBundlingResponse;
import de.fenrorel.lounge.order.data.model.OrderCancellationParams;
import de.fenrorel.lounge.order.data.model.OrderCancellationResponse;
import de.fenrorel.lounge.order.data.model.OrderDetailsResponse;
import de.fenrorel.lounge.order.data.model.OrderOverviewResponse;
import de.fenrorel.lounge.order.tracing.network.operation.OrdersTraceOp;

import app.rx.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface OrderService {
    @POST
    ApiCall<OrderBundlingResponse> bundleOrders(@Url String url, @Tag TraceOperation traceOperation);

    @POST
    ApiCall<OrderCancellationResponse> cancelOrder(@Url String url, @Body OrderCancellationParams orderCancellationParams, @Header("X-Sales-Channel") String salesChannel, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<OrderDetailsResponse> getOrderDetails(@Url String url, @Header("X-Sales-Channel") String salesChannel, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<OrderOverviewResponse> getOrderOverview(@Url String url, @Query("limit") Integer limit, @Query("created_since") String createdSince, @Query("created_until") String createdUntil, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<ResponseBody> getOrderStatus(@Url String url, @Tag TraceOperation traceOperation);

    // Bits 2, 4 and 8 of the mask leave limit, createdSince and createdUntil unset.
    static ApiCall getOverviewDefaults(OrderService orderService, String url, Integer limit, String createdSince, String createdUntil, int mask) {
        // For example, mask 6 clears limit and createdSince and keeps createdUntil.
        return orderService.getOrderOverview(url, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : createdSince, (mask & 8) != 0 ? null : createdUntil,
                OrdersTraceOp.GET_OVERVIEW);
    }
}
