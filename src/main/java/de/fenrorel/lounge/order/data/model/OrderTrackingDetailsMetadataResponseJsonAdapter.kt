/*
 * Converts OrderTrackingDetailsMetadataResponse to and from JSON using the single optional key
 * "pickup_location_address". fromJson skips every other key and leaves the address null when the
 * key is missing or null, so {} parses. toJson writes that one key and rejects a null value.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderTrackingDetailsMetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackingDetailsMetadataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pickup_location_address")

    /**
     * Fetched from Moshi for String, so a JSON null for the address comes back as null and is
     * stored that way.
     */
    private val nullableStringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "pickupLocationAddress")

    override fun fromJson(reader: JsonReader): OrderTrackingDetailsMetadataResponse {
        var pickupLocationAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pickupLocationAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderTrackingDetailsMetadataResponse(
            pickupLocationAddress
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderTrackingDetailsMetadataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pickup_location_address")
        nullableStringAdapter.toJson(writer, value_.pickupLocationAddress)
        writer.endObject()
    }

    override fun toString(): String {
        // 58 is exactly the length of the appended text.
        return buildString(58) {
            this.append("GeneratedJsonAdapter(OrderTrackingDetailsMetadataResponse)")
        }
    }
}
