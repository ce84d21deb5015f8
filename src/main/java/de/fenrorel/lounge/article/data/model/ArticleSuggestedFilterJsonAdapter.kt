/*
 * Maps ArticleSuggestedFilter to and from a JSON object with the keys filter, count and type.
 * fromJson accepts any subset of those keys, skips unknown ones and leaves missing ones null, then
 * calls the three-argument constructor. toJson always writes all three keys. Nested Filter and
 * FilterType values are handled by adapters taken from the Moshi instance at construction.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleSuggestedFilterJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleSuggestedFilter>() {
    /**
     * The branch numbers in fromJson are positions in this list: 0 is filter, 1 is count and 2 is
     * type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "count", "type")
    private val nullableFilterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java, emptySet(), "filter")
    /**
     * The boxed Integer type makes a null or absent count representable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
    private val nullableFilterTypeAdapter: JsonAdapter<FilterType?> = moshi.adapter(FilterType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ArticleSuggestedFilter {
        reader.beginObject()
        var filter: Filter? = null
        var count: Int? = null
        var type: FilterType? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> filter = nullableFilterAdapter.fromJson(reader)
                1 -> count = nullableIntAdapter.fromJson(reader)
                2 -> type = nullableFilterTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ArticleSuggestedFilter(filter, count, type)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleSuggestedFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        nullableFilterAdapter.toJson(writer, value_.filter)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("type")
        nullableFilterTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is 21 prefix characters, plus 22 for the type name, plus 1 for the closing
        // parenthesis.
        val capacity = 44
        val stringBuilder = StringBuilder(capacity)
        stringBuilder.append("GeneratedJsonAdapter(").append("ArticleSuggestedFilter").append(')')
        return stringBuilder.toString()
    }
}
