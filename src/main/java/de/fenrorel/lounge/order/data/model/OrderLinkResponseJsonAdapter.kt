/*
 * Converts between a JSON object with a single optional href key and OrderLinkResponse, in both
 * directions. Reading ignores any other key and leaves href null when it is absent or null;
 * writing always names href, and the writer's null setting decides whether a null value appears.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderLinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "href"
    )

    /**
     * Capacity 39 equals 21 characters for GeneratedJsonAdapter( plus 17 for OrderLinkResponse
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrderLinkResponse").append(')')
    }

        override fun fromJson(reader: JsonReader): OrderLinkResponse {
            var href: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Index 0 is href; -1 marks an unmatched name, which must be skipped together with
                // its value before the next hasNext call.
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> href = this.nullableStringAdapter.fromJson(reader)
                }
            }
            reader.endObject()
            return OrderLinkResponse(href = href)
    }

    override fun toJson(writer: JsonWriter, value_: OrderLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        this.nullableStringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }
}
