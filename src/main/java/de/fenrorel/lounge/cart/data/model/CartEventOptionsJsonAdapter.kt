/*
 * Converts CartEventOptions to and from JSON. fromJson accepts names in any order, stores each
 * known value in a local, skips unknown names and builds the object after endObject. toJson writes
 * the three names in a fixed order.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CartEventOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CartEventOptions>() {
    /**
     * Positions match the fromJson cases 0 to 2. appendBrandname is the JSON spelling of
     * appendBrandName.
     */
    private val options: Options = Options.of("shortenDelivery", "appendBrandname", "deliveryPromiseType")

    /**
     * javaObjectType yields the boxed Boolean, so a JSON null reads as null. Both Boolean fields
     * share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShortenDelivery")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deliveryPromiseType")

    override fun fromJson(reader: JsonReader): CartEventOptions {
        var isShortenDelivery: Boolean? = null
        var appendBrandName: Boolean? = null
        var deliveryPromiseType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isShortenDelivery = nullableBooleanAdapter.fromJson(reader)
                1 -> appendBrandName = nullableBooleanAdapter.fromJson(reader)
                2 -> deliveryPromiseType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any missing field stays null, so an empty object produces all nulls.
        return CartEventOptions(
            isShortenDelivery = isShortenDelivery,
            appendBrandName = appendBrandName,
            deliveryPromiseType = deliveryPromiseType
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartEventOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortenDelivery")
        nullableBooleanAdapter.toJson(writer, value_.isShortenDelivery)
        writer.name("appendBrandname")
        nullableBooleanAdapter.toJson(writer, value_.appendBrandName)
        writer.name("deliveryPromiseType")
        nullableStringAdapter.toJson(writer, value_.deliveryPromiseType)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 for the prefix, 16 for "CartEventOptions" and 1 for ")".
        return buildString(38) { append("GeneratedJsonAdapter(").append("CartEventOptions").append(')') }
    }
}
