/*
 * Converts a delivery-promise JSON object to and from CartItemDeliveryPromise with Moshi, mapping
 * the keys begin_date, end_date and special_delivery_promise_type onto startDate, endDate and
 * specialDeliveryPromiseType. Reading matches each key against a prebuilt options table and
 * decodes every value through one shared nullable String adapter. Writing always emits all three
 * keys in fixed order, even when a value is null.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartItemDeliveryPromiseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartItemDeliveryPromise>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "begin_date", // index 0
        "end_date", // index 1
        "special_delivery_promise_type" // index 2
    )
    /**
     * One nullable String adapter serves all three fields, since each is an optional string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDate"
    )
    /**
     * A missing key or a JSON null leaves that field null, and when a key repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): CartItemDeliveryPromise {
        var startDate: String? = null
        var endDate: String? = null
        var specialDeliveryPromiseType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = nullableStringAdapter.fromJson(reader) // begin_date
                1 -> endDate = nullableStringAdapter.fromJson(reader) // end_date
                2 -> specialDeliveryPromiseType = nullableStringAdapter.fromJson(reader) // special_delivery_promise_type
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemDeliveryPromise(
            startDate = startDate,
            endDate = endDate,
            specialDeliveryPromiseType = specialDeliveryPromiseType
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartItemDeliveryPromise?) {
        // Only non-null values can be written here, so callers must wrap this adapter with
        // nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("special_delivery_promise_type")
        nullableStringAdapter.toJson(writer, value_.specialDeliveryPromiseType)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CartItemDeliveryPromise").append(')')
    }
}
