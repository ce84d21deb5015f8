/*
 * Summary fields of an order for Moshi codegen, with Json annotations naming the snake_case keys
 * while items is read under its own name. Only orderNumber is non-nullable, so a missing or null
 * order_number fails parsing while every other field may be absent.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderMetaData(
    @field:Json(name = "order_number") val orderNumber: String,
    val items: List<OrderArticleMetaData>?,
    @field:Json(name = "creation_date") val creationDate: String?,
    @field:Json(name = "item_count") val itemCount: Int?,
    @field:Json(name = "order_state") val orderState: OrderState?,
    @field:Json(name = "order_return_state") val returnState: OrderReturnState?,
    @field:Json(name = "order_cancellation_state") val cancellationState: OrderCancellationState?,
    @field:Json(name = "tracking_link") val trackingLink: String?,
    @field:Json(name = "order_delivery_date_from") val deliveryDateFrom: String?,
    @field:Json(name = "order_delivery_date_to") val deliveryDateTo: String?,
    @field:Json(name = "sales_channel") val salesChannel: String?
)
