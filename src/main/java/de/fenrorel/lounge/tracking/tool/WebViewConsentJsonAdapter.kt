/*
 * Reads and writes a WebViewConsent as a JSON object with the keys "name" and "status", and hands
 * each value to a Moshi adapter for its type. fromJson collects the fields in any order into
 * nullable locals and builds the object only after the closing brace, so both keys are required.
 * toJson always writes both keys, in a fixed order.
 */
package de.fenrorel.lounge.tracking.tool

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebViewConsentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewConsent>() {
    /**
     * The order of the names matters: selectName returns 0 for "name" and 1 for "status", which
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "status")

    public override fun fromJson(reader: JsonReader): WebViewConsent {
        var name: String? = null
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails here at once, while an absent key fails only
                // after endObject. If a key appears twice, the later value wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebViewConsent(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WebViewConsent?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WebViewConsent").append(')') }
}
