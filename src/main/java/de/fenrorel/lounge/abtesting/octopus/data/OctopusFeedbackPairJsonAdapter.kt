/*
 * Converts OctopusFeedbackPair to and from a JSON object with keys name and value, using Moshi's
 * streaming reader and writer. Reading accepts the keys in any order and skips unknown ones,
 * building the pair only after the object closes.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OctopusFeedbackPairJsonAdapter(moshi: Moshi) : JsonAdapter<OctopusFeedbackPair>() {
    /**
     * selectName returns the index in this list, 0 for name and 1 for value, or -1 for any other
     * key.
     */
    private val options = JsonReader.Options.of("name", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "value")

    override fun fromJson(reader: JsonReader): OctopusFeedbackPair {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        // A repeated key overwrites the earlier value, e.g. {"name":"a","name":"b"} yields name b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for name throws here, while an absent name key throws after
                    // endObject; value may be null or missing.
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the unknown key and its value must be consumed, or the loop would next
                    // read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OctopusFeedbackPair(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: OctopusFeedbackPair?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("OctopusFeedbackPair")
        append(')')
    }
}
