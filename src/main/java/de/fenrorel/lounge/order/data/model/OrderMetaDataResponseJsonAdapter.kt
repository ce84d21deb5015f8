/*
 * Converts OrderMetaDataResponse to and from JSON. Child adapters for each property type are
 * fetched from the given Moshi in the constructor and reused for every call. fromJson matches keys
 * against a fixed name list, stores each value in a local variable and builds the response once
 * the object is closed. In that step, order_number is the only required key, and any other key may
 * be absent or null. toJson writes the same 13 keys back in the list's order, whatever order they
 * were read in.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * All child adapters are looked up when the adapter is constructed, so parsing and writing do no
 * further lookups.
 */
class OrderMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderMetaDataResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; for example, "order_state" is position 4 and is read by the
     * order-state adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("order_number", "items", "creation_date", "item_count",
            "order_state", "is_order_returnable", "order_tracking_details",
            "order_return_state", "order_cancellation_state", "tracking_link", "order_delivery_date_from",
            "order_delivery_date_to", "sales_channel"
        )

    /**
     * Used only for order_number. The last argument names the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "orderNumber"
    )

    private val nullableListOfOrderArticleMetaDataAdapter: JsonAdapter<List<OrderArticleMetaData>?> =
        moshi.adapter<List<OrderArticleMetaData>?>(Types.newParameterizedType(List::class.java, OrderArticleMetaData::class.java),
            emptySet(), "items"
        )

    /**
     * Shared by the five optional string keys: creation_date, tracking_link,
     * order_delivery_date_from, order_delivery_date_to and sales_channel.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "creationDate"
    )

    /**
     * javaObjectType requests the boxed Integer adapter, which returns null for a JSON null where
     * the primitive int adapter would throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "itemCount")

    private val nullableOrderStateAdapter: JsonAdapter<OrderState?> = moshi.adapter<OrderState?>(OrderState::class.java,
        emptySet(), "orderState"
    )

    /**
     * Boxed Boolean for the same reason as itemCount, so a JSON null becomes null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "isOrderReturnable"
    )

    private val nullableListOfOrderTrackingDetailsResponseAdapter: JsonAdapter<List<OrderTrackingDetailsResponse>?> =
        moshi.adapter<List<OrderTrackingDetailsResponse>?>(Types.newParameterizedType(List::class.java, OrderTrackingDetailsResponse::class.java),
            emptySet(), "orderTrackingDetails"
        )

    private val nullableOrderReturnStateAdapter: JsonAdapter<OrderReturnState?> = moshi.adapter<OrderReturnState?>(OrderReturnState::class.java,
        emptySet(), "returnState"
    )

    private val nullableOrderCancellationStateAdapter: JsonAdapter<OrderCancellationState?> =
        moshi.adapter<OrderCancellationState?>(OrderCancellationState::class.java, emptySet(),
            "cancellationState"
        )

    /**
     * Keys may arrive in any order. A key seen twice keeps its last value, and an optional key
     * that never appears stays null.
     */
    override fun fromJson(reader: JsonReader): OrderMetaDataResponse {
        var orderNumber: String? = null
        var items: List<OrderArticleMetaData>? = null
        var creationDate: String? = null
        var itemCount: Int? = null
        var orderState: OrderState? = null
        var isOrderReturnable: Boolean? = null
        var orderTrackingDetails: List<OrderTrackingDetailsResponse>? = null
        var returnState: OrderReturnState? = null
        var cancellationState: OrderCancellationState? = null
        var trackingLink: String? = null
        var deliveryDateFrom: String? = null
        var deliveryDateTo: String? = null
        var salesChannel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for order_number fails here with unexpectedNull, which names both
                // the property and the JSON key.
                0 -> orderNumber = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderNumber",
                    "order_number", reader
                )
                1 -> items = this.nullableListOfOrderArticleMetaDataAdapter.fromJson(reader)
                2 -> creationDate = this.nullableStringAdapter.fromJson(reader)
                3 -> itemCount = this.nullableIntAdapter.fromJson(reader)
                4 -> orderState = this.nullableOrderStateAdapter.fromJson(reader)
                5 -> isOrderReturnable = this.nullableBooleanAdapter.fromJson(reader)
                6 -> orderTrackingDetails = this.nullableListOfOrderTrackingDetailsResponseAdapter.fromJson(reader)
                7 -> returnState = this.nullableOrderReturnStateAdapter.fromJson(reader)
                8 -> cancellationState = this.nullableOrderCancellationStateAdapter.fromJson(reader)
                9 -> trackingLink = nullableStringAdapter.fromJson(reader)
                10 -> deliveryDateFrom = nullableStringAdapter.fromJson(reader)
                11 -> deliveryDateTo = nullableStringAdapter.fromJson(reader)
                12 -> salesChannel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array under the unknown key, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If order_number never appeared, missingProperty is thrown. For example, {"items": []}
        // reaches this point with orderNumber still null.
        return OrderMetaDataResponse(
            orderNumber ?: throw missingProperty("orderNumber", "order_number", reader),
            items, creationDate, itemCount,
            orderState, isOrderReturnable, orderTrackingDetails,
            returnState, cancellationState, trackingLink, deliveryDateFrom, deliveryDateTo, salesChannel
        )
    }

    /**
     * Null properties are handed to the writer as nulls, and the writer drops those keys unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: OrderMetaDataResponse?) {
        // A null value is rejected instead of being written as JSON null; callers that need that
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_number")
        this.stringAdapter.toJson(writer, value.orderNumber)
        writer.name("items")
        this.nullableListOfOrderArticleMetaDataAdapter.toJson(writer, value.items)
        writer.name("creation_date")
        this.nullableStringAdapter.toJson(writer, value.creationDate)
        writer.name("item_count")
        this.nullableIntAdapter.toJson(writer, value.itemCount)
        writer.name("order_state")
        this.nullableOrderStateAdapter.toJson(writer, value.orderState)
        writer.name("is_order_returnable")
        this.nullableBooleanAdapter.toJson(writer, value.isOrderReturnable)
        writer.name("order_tracking_details")
        this.nullableListOfOrderTrackingDetailsResponseAdapter.toJson(writer, value.orderTrackingDetails)
        writer.name("order_return_state")
        this.nullableOrderReturnStateAdapter.toJson(writer, value.returnState)
        writer.name("order_cancellation_state")
        this.nullableOrderCancellationStateAdapter.toJson(writer, value.cancellationState)
        writer.name("tracking_link")
        this.nullableStringAdapter.toJson(writer, value.trackingLink)
        writer.name("order_delivery_date_from")
        this.nullableStringAdapter.toJson(writer, value.deliveryDateFrom)
        writer.name("order_delivery_date_to")
        this.nullableStringAdapter.toJson(writer, value.deliveryDateTo)
        writer.name("sales_channel")
        this.nullableStringAdapter.toJson(writer, value.salesChannel)
        writer.endObject()
    }

    /**
     * 43 is exactly the length of the appended text, so the builder never grows.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(OrderMetaDataResponse)") }

}
