/*
 * Holds the decoded JSON body of one order's details, which Moshi builds by mapping each
 * snake_case key to a Kotlin property. Money amounts, addresses, states and tracking entries are
 * nested types that Moshi decodes as part of the same body.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class, and generateAdapter makes Moshi
 * use a generated adapter. Only orderNumber is non-nullable, so a missing or null order_number
 * makes decoding throw a JsonDataException. Any other absent key decodes to null, so callers must
 * handle null for every other field, including items and the Boolean flags. items has no Json
 * name, so it reads the key "items" as written.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OrderDetailsResponse(
    @Json(name = "order_number") val orderNumber: String,
    @Json(name = "sales_channel") val salesChannel: String?,
    @Json(name = "customer_number") val customerNumber: String?,
    @Json(name = "payment_method") val paymentMethod: PaymentMethod?,
    @Json(name = "delivery_address") val deliveryAddress: UserAddress?,
    @Json(name = "billing_address") val billingAddress: UserAddress?,
    val items: List<OrderArticleResponse>?,
    @Json(name = "grand_total") val grandTotal: MoneyResponse?,
    @Json(name = "gross_retail_total") val grossRetailTotal: MoneyResponse?,
    @Json(name = "gross_discount_total") val grossDiscountTotal: MoneyResponse?,
    @Json(name = "total_savings") val totalSavings: MoneyResponse?,
    @Json(name = "total_tax") val totalTax: MoneyResponse?,
    @Json(name = "gross_shipping_total") val grossShippingTotal: MoneyResponse?,
    @Json(name = "creation_date") val creationDate: String?,
    @Json(name = "order_state") val orderState: OrderState?,
    @Json(name = "order_return_state") val returnState: OrderReturnState?,
    @Json(name = "order_cancellation_state") val cancellationState: OrderCancellationState?,
    @Json(name = "is_order_returnable") val isReturnable: Boolean?,
    @Json(name = "order_cancellability_state") val cancelability: OrderCancelability?,
    @Json(name = "tracking_number") val trackingNumber: String?,
    @Json(name = "tracking_link") val trackingLink: String?,
    @Json(name = "order_delivery_date_from") val deliveryDateFrom: String?,
    @Json(name = "order_delivery_date_to") val deliveryDateTo: String?,
    @Json(name = "is_label_downloadable") val isLabelDownloadable: Boolean?,
    @Json(name = "order_tracking_details") val orderTrackingDetails: List<OrderTrackingDetailsResponse>?
)
