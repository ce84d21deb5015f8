/*
 * Converts order details between JSON objects with snake_case keys and OrderDetailsResponse
 * instances, in both directions. Each property goes through a child adapter fetched from Moshi
 * once at construction, and several properties share one adapter when their types match, such as
 * strings, money amounts, addresses and booleans. fromJson matches keys against the options table,
 * collects values in locals and builds the response only after the object ends; order_number is
 * the one property that must be present and non-null. toJson writes all 25 keys in a fixed order
 * and leaves null handling to the child adapters and the writer.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Every nested model type must have an adapter in the given Moshi, because each lookup runs in the
 * constructor; a missing one fails when this adapter is created, not on the first parse.
 */
class OrderDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsResponse>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on that order. Adding or reordering a name without renumbering the branches puts
     * values into the wrong property. Names use the JSON spelling, which often differs from the
     * property, e.g. order_cancellability_state fills cancelability.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_number", "sales_channel",
        "customer_number", "payment_method", "delivery_address",
        "billing_address", "items", "grand_total", "gross_retail_total",
        "gross_discount_total", "total_savings", "total_tax", "gross_shipping_total",
        "creation_date", "order_state", "order_return_state", "order_cancellation_state",
        "is_order_returnable", "order_cancellability_state", "tracking_number",
        "tracking_link", "order_delivery_date_from", "order_delivery_date_to",
        "is_label_downloadable", "order_tracking_details"
    )

    /**
     * A JSON null read through this adapter still comes back as null, which the order_number
     * branch turns into an error. The last argument only labels this lookup in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "orderNumber"
    )

    /**
     * One instance serves every optional string property: sales channel, customer number, creation
     * date, tracking number and link, and both delivery dates.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "salesChannel"
    )

    private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> = moshi.adapter(
        PaymentMethod::class.java,
        emptySet(), "paymentMethod"
    )

    private val nullableUserAddressAdapter: JsonAdapter<UserAddress?> = moshi.adapter(
        UserAddress::class.java,
        emptySet(), "deliveryAddress"
    )

    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List<OrderArticleResponse>
     * rather than a raw List; the list itself may be null.
     */
    private val nullableListOfNullableOrderArticleResponseAdapter:
            JsonAdapter<List<OrderArticleResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OrderArticleResponse::class.java
        ),
        emptySet(), "items"
    )

    /**
     * Shared by all six money totals, from grand_total through gross_shipping_total.
     */
    private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(
        MoneyResponse::class.java,
        emptySet(), "grandTotal"
    )

    private val nullableOrderStateAdapter: JsonAdapter<OrderState?> = moshi.adapter(
        OrderState::class.java,
        emptySet(), "orderState"
    )

    private val nullableOrderReturnStateAdapter: JsonAdapter<OrderReturnState?> = moshi.adapter(
        OrderReturnState::class.java,
        emptySet(), "returnState"
    )

    private val nullableOrderCancellationStateAdapter: JsonAdapter<OrderCancellationState?> =
        moshi.adapter(
            OrderCancellationState::class.java,
            emptySet(), "cancellationState"
        )

    /**
     * javaObjectType picks the boxed Boolean, whose adapter accepts JSON null and returns null; it
     * serves both is_order_returnable and is_label_downloadable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isReturnable"
    )

    private val nullableOrderCancelabilityAdapter: JsonAdapter<OrderCancelability?> =
        moshi.adapter(
            OrderCancelability::class.java,
            emptySet(), "cancelability"
        )

    /**
     * Parameterized the same way as the items adapter, here for the tracking details array.
     */
    private val nullableListOfOrderTrackingDetailsResponseAdapter:
            JsonAdapter<List<OrderTrackingDetailsResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OrderTrackingDetailsResponse::class.java
        ),
        emptySet(), "orderTrackingDetails"
    )

    /**
     * Capacity 42 is the exact length of the result: 21 characters for GeneratedJsonAdapter( plus
     * 20 for OrderDetailsResponse plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrderDetailsResponse").append(')')
    }

    /**
     * Expects the reader at the start of a JSON object and consumes it through its end. Every
     * property starts null, so absent keys stay null; if a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): OrderDetailsResponse {
        var orderNumber: String? = null
        var salesChannel: String? = null
        var customerNumber: String? = null
        var paymentMethod: PaymentMethod? = null
        var deliveryAddress: UserAddress? = null
        var billingAddress: UserAddress? = null
        var items: List<OrderArticleResponse>? = null
        var grandTotal: MoneyResponse? = null
        var grossRetailTotal: MoneyResponse? = null
        var grossDiscountTotal: MoneyResponse? = null
        var totalSavings: MoneyResponse? = null
        var totalTax: MoneyResponse? = null
        var grossShippingTotal: MoneyResponse? = null
        var creationDate: String? = null
        var orderState: OrderState? = null
        var returnState: OrderReturnState? = null
        var cancellationState: OrderCancellationState? = null
        var isReturnable: Boolean? = null
        var cancelability: OrderCancelability? = null
        var trackingNumber: String? = null
        var trackingLink: String? = null
        var deliveryDateFrom: String? = null
        var deliveryDateTo: String? = null
        var isLabelDownloadable: Boolean? = null
        var orderTrackingDetails: List<OrderTrackingDetailsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index when it matches an options entry;
            // for any other key it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra keys in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for order_number fails at once with a JsonDataException naming
                // the property and the JSON key; an absent key is caught only when the response is
                // built.
                0 -> orderNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderNumber",
                    "order_number",
                    reader
                )

                1 -> salesChannel = this.nullableStringAdapter.fromJson(reader)
                2 -> customerNumber = this.nullableStringAdapter.fromJson(reader)
                3 -> paymentMethod = this.nullablePaymentMethodAdapter.fromJson(reader)
                4 -> deliveryAddress = this.nullableUserAddressAdapter.fromJson(reader)
                5 -> billingAddress = this.nullableUserAddressAdapter.fromJson(reader)
                6 -> items = this.nullableListOfNullableOrderArticleResponseAdapter.fromJson(reader)
                7 -> grandTotal = this.nullableMoneyResponseAdapter.fromJson(reader)
                8 -> grossRetailTotal = this.nullableMoneyResponseAdapter.fromJson(reader)
                9 -> grossDiscountTotal = this.nullableMoneyResponseAdapter.fromJson(reader)
                10 -> totalSavings = this.nullableMoneyResponseAdapter.fromJson(reader)
                11 -> totalTax = this.nullableMoneyResponseAdapter.fromJson(reader)
                12 -> grossShippingTotal = this.nullableMoneyResponseAdapter.fromJson(reader)
                13 -> creationDate = this.nullableStringAdapter.fromJson(reader)
                14 -> orderState = this.nullableOrderStateAdapter.fromJson(reader)
                15 -> returnState = this.nullableOrderReturnStateAdapter.fromJson(reader)
                16 -> cancellationState = this.nullableOrderCancellationStateAdapter.fromJson(reader)
                17 -> isReturnable = this.nullableBooleanAdapter.fromJson(reader)
                18 -> cancelability = this.nullableOrderCancelabilityAdapter.fromJson(reader)
                19 -> trackingNumber = this.nullableStringAdapter.fromJson(reader)
                20 -> trackingLink = this.nullableStringAdapter.fromJson(reader)
                21 -> deliveryDateFrom = this.nullableStringAdapter.fromJson(reader)
                22 -> deliveryDateTo = this.nullableStringAdapter.fromJson(reader)
                23 -> isLabelDownloadable = this.nullableBooleanAdapter.fromJson(reader)
                24 -> orderTrackingDetails =
                    this.nullableListOfOrderTrackingDetailsResponseAdapter.fromJson(reader)
            }
        }
        // Closing the object first means a missing order_number is reported only after the whole
        // object has been read.
        reader.endObject()
        // Example: {"order_number":"A-1","total_tax":null,"extra":5} gives orderNumber A-1 with
        // totalTax and every other property null, extra being skipped; {"sales_channel":"web"}
        // alone throws from missingProperty.
        return OrderDetailsResponse(
            orderNumber = orderNumber ?: throw Util.missingProperty(
                "orderNumber",
                "order_number",
                reader
            ), salesChannel = salesChannel, customerNumber = customerNumber, paymentMethod = paymentMethod,
            deliveryAddress = deliveryAddress, billingAddress = billingAddress, items = items,
            grandTotal = grandTotal, grossRetailTotal = grossRetailTotal,
            grossDiscountTotal = grossDiscountTotal, totalSavings = totalSavings, totalTax = totalTax,
            grossShippingTotal = grossShippingTotal, creationDate = creationDate, orderState = orderState,
            returnState = returnState, cancellationState = cancellationState,
            isReturnable = isReturnable, cancelability = cancelability, trackingNumber = trackingNumber,
            trackingLink = trackingLink, deliveryDateFrom = deliveryDateFrom,
            deliveryDateTo = deliveryDateTo, isLabelDownloadable = isLabelDownloadable,
            orderTrackingDetails = orderTrackingDetails
        )
    }

    /**
     * Keys are written in the same order as the options table, each followed by its value from the
     * matching child adapter. A null property is passed to its adapter as null; whether the key
     * then appears with null or is left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // order_number is the one key written with the non-null string adapter, matching its
        // required status in fromJson.
        writer.name("order_number")
        this.stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("sales_channel")
        this.nullableStringAdapter.toJson(writer, value_.salesChannel)
        writer.name("customer_number")
        this.nullableStringAdapter.toJson(writer, value_.customerNumber)
        writer.name("payment_method")
        this.nullablePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("delivery_address")
        this.nullableUserAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("billing_address")
        this.nullableUserAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("items")
        this.nullableListOfNullableOrderArticleResponseAdapter.toJson(writer, value_.items)
        writer.name("grand_total")
        this.nullableMoneyResponseAdapter.toJson(writer, value_.grandTotal)
        writer.name("gross_retail_total")
        this.nullableMoneyResponseAdapter.toJson(writer, value_.grossRetailTotal)
        writer.name("gross_discount_total")
        this.nullableMoneyResponseAdapter.toJson(writer, value_.grossDiscountTotal)
        writer.name("total_savings")
        this.nullableMoneyResponseAdapter.toJson(writer, value_.totalSavings)
        writer.name("total_tax")
        this.nullableMoneyResponseAdapter.toJson(writer, value_.totalTax)
        writer.name("gross_shipping_total")
        this.nullableMoneyResponseAdapter.toJson(writer, value_.grossShippingTotal)
        writer.name("creation_date")
        this.nullableStringAdapter.toJson(writer, value_.creationDate)
        writer.name("order_state")
        this.nullableOrderStateAdapter.toJson(writer, value_.orderState)
        writer.name("order_return_state")
        // The wire name differs from the property (order_return_state for returnState), so a
        // renamed key must be changed here and in the options table together.
        this.nullableOrderReturnStateAdapter.toJson(writer, value_.returnState)
        writer.name("order_cancellation_state")
        this.nullableOrderCancellationStateAdapter.toJson(writer, value_.cancellationState)
        writer.name("is_order_returnable")
        this.nullableBooleanAdapter.toJson(writer, value_.isReturnable)
        writer.name("order_cancellability_state")
        this.nullableOrderCancelabilityAdapter.toJson(writer, value_.cancelability)
        writer.name("tracking_number")
        this.nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("tracking_link")
        this.nullableStringAdapter.toJson(writer, value_.trackingLink)
        writer.name("order_delivery_date_from")
        this.nullableStringAdapter.toJson(writer, value_.deliveryDateFrom)
        writer.name("order_delivery_date_to")
        this.nullableStringAdapter.toJson(writer, value_.deliveryDateTo)
        writer.name("is_label_downloadable")
        this.nullableBooleanAdapter.toJson(writer, value_.isLabelDownloadable)
        writer.name("order_tracking_details")
        this.nullableListOfOrderTrackingDetailsResponseAdapter.toJson(writer, value_.orderTrackingDetails)
        // The object must be closed even when every value was null, or the writer is left inside
        // an open object.
        writer.endObject()
    }
}
