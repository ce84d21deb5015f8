/*
 * Reads and writes ArticleAttributes as a JSON object with the keys "is_wearable" and
 * "model_height", either of which may be absent or null. fromJson walks the object once and hands
 * each matched value to a nullable Boolean or String adapter; toJson writes both keys in a fixed
 * order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_wearable", "model_height")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, whose Moshi adapter accepts JSON null;
     * the primitive boolean adapter would reject it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWearable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "modelHeight")

    override fun fromJson(reader: JsonReader): ArticleAttributes {
        var isWearable: Boolean? = null
        var modelHeight: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isWearable = nullableBooleanAdapter.fromJson(reader)
                1 -> modelHeight = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The constructor receives modelHeight first and isWearable second, the reverse of the
        // JSON key order. A key missing from the input leaves its value null, and a repeated key
        // keeps the last value read.
        return ArticleAttributes(
            modelHeight,
            isWearable
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_wearable")
        nullableBooleanAdapter.toJson(writer, value.isWearable)
        writer.name("model_height")
        nullableStringAdapter.toJson(writer, value.modelHeight)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ArticleAttributes)") }
}
