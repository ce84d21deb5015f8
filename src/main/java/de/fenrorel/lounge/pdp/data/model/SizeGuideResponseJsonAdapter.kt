/*
 * Converts SizeGuideResponse to and from a JSON object with a single title key. It reads names
 * through a name table and values through one nullable string adapter. fromJson passes over the
 * object once, keeps the last title it sees and skips every other key. toJson always writes the
 * title name before its value.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SizeGuideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SizeGuideResponse>() {
    /**
     * selectName returns 0 for title and -1 for any other key; the when branches below depend on
     * that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): SizeGuideResponse {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated title key overwrites the earlier value, and an explicit null is
                // accepted because the field is nullable.
                0 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and the value of an unknown key must both be consumed so that the
                    // reader stays positioned at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SizeGuideResponse(title = title)
    }

    override fun toJson(writer: JsonWriter, value_: SizeGuideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SizeGuideResponse").append(')')
    }
}
