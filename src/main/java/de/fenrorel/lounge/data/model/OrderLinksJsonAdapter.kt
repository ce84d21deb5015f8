/*
 * Maps OrderLinks to a JSON object whose only known key is next, delegating the nested object to
 * whatever adapter Moshi resolves for OrderLink. Unknown keys are skipped with their values, and a
 * missing next yields OrderLinks with a null link rather than an error.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderLinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderLinks>() {

    private val options: JsonReader.Options = JsonReader.Options.of("next")

    private val nextAdapter: JsonAdapter<OrderLink?> =
        moshi.adapter(OrderLink::class.java, emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(OrderLinks)"

    override fun fromJson(reader: JsonReader): OrderLinks {
        var next: OrderLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next = nextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderLinks(next)
    }

    override fun toJson(writer: JsonWriter, value: OrderLinks?) {
        // Writing requires a non-null OrderLinks; a null next is still handed to the delegate,
        // which decides how it is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.endObject()
    }
}
