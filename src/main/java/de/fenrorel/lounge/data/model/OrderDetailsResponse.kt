/*
 * Describes the JSON shape of an order-details response. @Json maps each property to its
 * snake_case key wherever the names differ. @JsonClass(generateAdapter = true) has Moshi code
 * generation build an adapter for this class, and @Keep protects the class from being stripped or
 * renamed during shrinking. orderNumber is the only non-nullable property, so a response without
 * "order_number" cannot be parsed. Every other property may be missing or null.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.data.rest.json.Money

/**
 * creationDate and the delivery window dates arrive as raw strings and are not parsed here.
 * Returnability is a Boolean, while cancellability has its own OrderCancelability type.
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
    val items: List<OrderArticle>?,
    @Json(name = "grand_total") val grandTotal: Money?,
    @Json(name = "gross_retail_total") val grossRetailTotal: Money?,
    @Json(name = "gross_discount_total") val grossDiscountTotal: Money?,
    @Json(name = "total_savings") val totalSavings: Money?,
    @Json(name = "total_tax") val totalTax: Money?,
    @Json(name = "gross_shipping_total") val grossShippingTotal: Money?,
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
    @Json(name = "is_label_downloadable") val isLabelDownloadable: Boolean?
)
