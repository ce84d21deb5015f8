/*
 * Holds one order as decoded from JSON, with Moshi mapping each snake_case key to a property
 * through @Json and using the property name itself for items. Only orderNumber is non-null, so
 * every other key may be absent or null in the payload.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderMetaDataResponse(
    @Json(name = "order_number") val orderNumber: String,
    val items: List<OrderArticleMetaData>?,
    @Json(name = "creation_date") val creationDate: String?,
    @Json(name = "item_count") val itemCount: Int?,
    @Json(name = "order_state") val orderState: OrderState?,
    @Json(name = "is_order_returnable") val isOrderReturnable: Boolean?,
    @Json(name = "order_tracking_details") val orderTrackingDetails: List<OrderTrackingDetailsResponse>?,
    @Json(name = "order_return_state") val returnState: OrderReturnState?,
    @Json(name = "order_cancellation_state") val cancellationState: OrderCancellationState?,
    @Json(name = "tracking_link") val trackingLink: String?,
    @Json(name = "order_delivery_date_from") val deliveryDateFrom: String?,
    @Json(name = "order_delivery_date_to") val deliveryDateTo: String?,
    @Json(name = "sales_channel") val salesChannel: String?
)
