/*
 * Converts Attribution to and from a JSON object for Moshi, which finds this adapter for the
 * @JsonClass codegen type by its class name and its Moshi-taking constructor. fromJson matches
 * keys by their index in options, so the order of names there must match the when branches. toJson
 * writes the same five keys in that order. One shared nullable String adapter handles every field.
 */
package de.fenrorel.lounge.tracking.attribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributionJsonAdapter(moshi: Moshi) : JsonAdapter<Attribution>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("campaign", "content", "source", "medium", "keyword")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "campaign"
    )

    /**
     * The initial capacity of 33 is the exact length of "GeneratedJsonAdapter(Attribution)": 20 +
     * 1 + 11 + 1.
     */
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("Attribution").append(')') }

    override fun fromJson(reader: JsonReader): Attribution {
        var campaign: String? = null
        var content: String? = null
        var source: String? = null
        var medium: String? = null
        var keyword: String? = null
        reader.beginObject()
        // Keys that never appear leave their field null, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> campaign = stringAdapter.fromJson(reader)

                1 -> content = stringAdapter.fromJson(reader)

                2 -> source = stringAdapter.fromJson(reader)

                3 -> medium = stringAdapter.fromJson(reader)

                4 -> keyword = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown names make selectName return -1, and they are skipped together with
                    // their values, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Attribution(campaign, content, source, medium, keyword)
    }

    override fun toJson(writer: JsonWriter, value: Attribution?) {
        // A null Attribution is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign")
        stringAdapter.toJson(writer, value.campaign)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("medium")
        stringAdapter.toJson(writer, value.medium)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.endObject()
    }
}
