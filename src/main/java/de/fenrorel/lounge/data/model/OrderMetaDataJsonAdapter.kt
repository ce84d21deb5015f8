/*
 * Converts OrderMetaData to and from a JSON object with snake_case keys. Reading walks the object
 * pair by pair, stores each matched value in a local variable and skips unknown keys, so the key
 * order in the input does not matter. The object is built only after the closing brace. Only
 * order_number is required: a JSON null or a missing key for it ends decoding with an exception,
 * while every other field stays null. Writing emits all eleven keys in a fixed order through the
 * same member adapters.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderMetaData>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * means reordering the branches in fromJson to match.
     */
    private val options = JsonReader.Options.of("order_number", "items", "creation_date",
        "item_count", "order_state", "order_return_state", "order_cancellation_state",
        "tracking_link", "order_delivery_date_from", "order_delivery_date_to", "sales_channel")

    private val orderNumberAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "orderNumber")

    private val itemsAdapter = moshi.adapter<List<OrderArticleMetaData>>(Types.newParameterizedType(List::class.java, OrderArticleMetaData::class.java), emptySet(),
        "items")

    /**
     * This one String adapter serves creation_date, tracking_link, both delivery dates and
     * sales_channel; the creationDate label does not limit it to that field.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "creationDate")

    /**
     * The boxed Integer type lets item_count be null instead of falling back to zero.
     */
    private val integerAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
        "itemCount")

    private val orderStateAdapter = moshi.adapter<OrderState>(OrderState::class.java, emptySet(),
        "orderState")

    private val returnStateAdapter = moshi.adapter<OrderReturnState>(OrderReturnState::class.java, emptySet(),
        "returnState")

    private val cancellationStateAdapter = moshi.adapter<OrderCancellationState>(OrderCancellationState::class.java, emptySet(),
        "cancellationState")

    override fun toString(): String = "GeneratedJsonAdapter(OrderMetaData)"

    override fun fromJson(reader: JsonReader): OrderMetaData {
        reader.beginObject()
        var orderNumber: String? = null
        var items: List<OrderArticleMetaData>? = null
        var creationDate: String? = null
        var itemCount: Int? = null
        var orderState: OrderState? = null
        var returnState: OrderReturnState? = null
        var cancellationState: OrderCancellationState? = null
        var trackingLink: String? = null
        var deliveryDateFrom: String? = null
        var deliveryDateTo: String? = null
        var salesChannel: String? = null
        // Each pass consumes one name and value pair; a key that appears twice keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is rejected at once, and the error names both the property and
                // the JSON key.
                0 -> orderNumber = orderNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
                        "order_number", reader)
                1 -> items = itemsAdapter.fromJson(reader)
                2 -> creationDate = stringAdapter.fromJson(reader)
                3 -> itemCount = integerAdapter.fromJson(reader)
                4 -> orderState = orderStateAdapter.fromJson(reader)
                5 -> returnState = returnStateAdapter.fromJson(reader)
                6 -> cancellationState = cancellationStateAdapter.fromJson(reader)
                7 -> trackingLink = stringAdapter.fromJson(reader)
                8 -> deliveryDateFrom = stringAdapter.fromJson(reader)
                9 -> deliveryDateTo = stringAdapter.fromJson(reader)
                10 -> salesChannel = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included. For
                    // example, {"order_number":"A1","note":{"x":1}} ends with orderNumber "A1" and
                    // every other field null.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading this object inside a list or a parent
        // object continues at the next token.
        reader.endObject()
        // The required-field check runs only after the whole object is scanned, so a missing
        // order_number is reported after all keys have been read.
        return OrderMetaData(
                orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber",
                        "order_number", reader),
                items = items,
                creationDate = creationDate,
                itemCount = itemCount,
                orderState = orderState,
                returnState = returnState,
                cancellationState = cancellationState,
                trackingLink = trackingLink,
                deliveryDateFrom = deliveryDateFrom,
                deliveryDateTo = deliveryDateTo,
                salesChannel = salesChannel
        )
    }

    /**
     * A null value is refused instead of being written as JSON null; nullable fields inside the
     * object are still passed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: OrderMetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_number")
        orderNumberAdapter.toJson(writer, value.orderNumber)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("creation_date")
        stringAdapter.toJson(writer, value.creationDate)
        writer.name("item_count")
        integerAdapter.toJson(writer, value.itemCount)
        writer.name("order_state")
        orderStateAdapter.toJson(writer, value.orderState)
        writer.name("order_return_state")
        returnStateAdapter.toJson(writer, value.returnState)
        writer.name("order_cancellation_state")
        cancellationStateAdapter.toJson(writer, value.cancellationState)
        writer.name("tracking_link")
        stringAdapter.toJson(writer, value.trackingLink)
        writer.name("order_delivery_date_from")
        stringAdapter.toJson(writer, value.deliveryDateFrom)
        writer.name("order_delivery_date_to")
        stringAdapter.toJson(writer, value.deliveryDateTo)
        writer.name("sales_channel")
        stringAdapter.toJson(writer, value.salesChannel)
        writer.endObject()
    }
}
