/*
 * Converts Filter to and from a JSON object with the keys category_filter and color_filter, both
 * read and written through one nullable String adapter. Unlike the other adapters here, it keeps
 * no mask and no reflective constructor, and fromJson always calls the constructor directly.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_filter", "color_filter")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryFilter",
    )

    override fun fromJson(reader: JsonReader): Filter {
        var categoryFilter: String? = null
        var colorFilter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit JSON null both leave the variable null; a repeated
                // key keeps its last value.
                0 -> categoryFilter = nullableStringAdapter.fromJson(reader)
                1 -> colorFilter = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match Filter's constructor; absent
        // keys arrive as null rather than as any class default.
        return Filter(
            categoryFilter,
            colorFilter,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("category_filter")
        nullableStringAdapter.toJson(writer, value_.categoryFilter)
        writer.name("color_filter")
        nullableStringAdapter.toJson(writer, value_.colorFilter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Filter)"
    }
}
