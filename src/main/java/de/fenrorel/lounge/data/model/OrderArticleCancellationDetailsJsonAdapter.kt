/*
 * Converts OrderArticleCancellationDetails to and from a JSON object by hand, using Moshi's
 * streaming reader and writer. fromJson gathers each known key into a local and builds the object
 * only after the closing brace. toJson writes the same three keys in a fixed order through two
 * shared child adapters. Those adapters are fetched once from the Moshi instance given to the
 * constructor.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderArticleCancellationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderArticleCancellationDetails>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0, 1 and 2 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancelled_by_customer",
        "cancellation_reason",
        "is_cancellable")

    /**
     * One Boolean adapter serves both boolean keys. The boxed Java type gives Moshi's null-safe
     * Boolean adapter, which reads and writes JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isCancelledByCustomer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cancellationReason")

    override fun fromJson(reader: JsonReader): OrderArticleCancellationDetails {
        var booleanValue0: Boolean? = null
        var string1: String? = null
        var booleanValue2: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> booleanValue0 = booleanAdapter.fromJson(reader)
                1 -> string1 = stringAdapter.fromJson(reader)
                2 -> booleanValue2 = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local at null; for example, {} yields an object with all three
        // properties null.
        return OrderArticleCancellationDetails(
			booleanValue0,
            string1,
			booleanValue2
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderArticleCancellationDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters as JSON null, and whether the key
        // stays depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cancelled_by_customer")
        booleanAdapter.toJson(writer, value_.isCancelledByCustomer)
        writer.name("cancellation_reason")
        stringAdapter.toJson(writer, value_.cancellationReason)
        writer.name("is_cancellable")
        booleanAdapter.toJson(writer, value_.isCancelable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "OrderArticleCancellationDetails" + ")"}
