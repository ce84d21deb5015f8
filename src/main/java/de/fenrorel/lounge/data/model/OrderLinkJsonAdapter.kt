/*
 * Reads and writes OrderLink as a JSON object with a single href key, delegating the string to
 * Moshi's String adapter. fromJson returns a link whose href is null when the key is absent, and a
 * later duplicate href overwrites an earlier one. toJson requires a non-null link and always emits
 * the href name.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val hrefAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "href")

    override fun toString(): String = "GeneratedJsonAdapter(OrderLink)"

    override fun fromJson(reader: JsonReader): OrderLink {
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> href = hrefAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than href are skipped together with their values, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderLink(href)
    }

    override fun toJson(writer: JsonWriter, value: OrderLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        hrefAdapter.toJson(writer, value.href)
        writer.endObject()
    }
}
