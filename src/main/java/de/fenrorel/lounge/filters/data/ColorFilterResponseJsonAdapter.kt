/*
 * Maps ColorFilterResponse to and from a JSON object with one required string key, value. fromJson
 * scans every key, keeps only value and skips the others. It constructs the result once the object
 * closes, failing if the key was absent or null.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ColorFilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ColorFilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "value"
    )

    override fun fromJson(reader: JsonReader): ColorFilterResponse {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, with an error that names the JSON key value.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, e.g. {}, throws here instead of producing a color with no
        // value.
        return ColorFilterResponse(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Writes exactly one key; a null instance is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ColorFilterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ColorFilterResponse").append(')')
    }
}
