/*
 * Holds an order's tracking details as read from JSON: state and sub-state, carrier and tracking
 * data, an estimated delivery window, the delivery time and nested metadata. Every property is
 * nullable with no default, so any key may be absent, and dates and times are kept as unparsed
 * strings.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderTrackingDetailsResponse(
    @field:Json(name = "state")
    val orderState: OrderVariantState?,
    @field:Json(name = "sub_state")
    val orderSubState: OrderSubState?,
    val timestamp: String?,
    @field:Json(name = "carrier_name")
    val carrierName: String?,
    @field:Json(name = "tracking_number")
    val trackingNumber: String?,
    @field:Json(name = "tracking_link")
    val trackingLink: String?,
    @field:Json(name = "order_delivery_date_from")
    val orderDeliveryEstimationFrom: String?,
    @field:Json(name = "order_delivery_date_to")
    val orderDeliveryEstimationTo: String?,
    @field:Json(name = "delivered_at")
    val deliveredAt: String?,
    @field:Json(name = "metadata")
    val deliveryMetadata: OrderTrackingDetailsMetadataResponse?,
)
