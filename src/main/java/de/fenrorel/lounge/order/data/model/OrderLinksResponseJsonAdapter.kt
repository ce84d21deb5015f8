/*
 * Converts between a JSON object holding an optional next key and OrderLinksResponse, handing the
 * nested link object to the OrderLinkResponse adapter that Moshi supplies. Other keys are skipped
 * on read, and a null or absent next yields a response whose next is null.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderLinksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderLinksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")
    private val nullableOrderLinkResponseAdapter: JsonAdapter<OrderLinkResponse?> = moshi.adapter(
        OrderLinkResponse::class.java,
        emptySet(), "next"
    )

    /**
     * Capacity 40 equals 21 characters for GeneratedJsonAdapter( plus 18 for OrderLinksResponse
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderLinksResponse").append(')')
    }

        override fun fromJson(reader: JsonReader): OrderLinksResponse {
            var next: OrderLinkResponse? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }

                    // The child adapter reads the nested object in full, so this loop stays at the
                    // outer level.
                    0 -> next = this.nullableOrderLinkResponseAdapter.fromJson(reader)
                }
            }
            reader.endObject()
            return OrderLinksResponse(next = next)
    }

    override fun toJson(writer: JsonWriter, value_: OrderLinksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        this.nullableOrderLinkResponseAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
