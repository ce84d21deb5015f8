/*
 * Converts ArticlePlusBenefitResponse to and from a JSON object whose only recognised key is
 * "type". Other keys are skipped on reading, and writing always emits just that one key.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticlePlusBenefitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlePlusBenefitResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val nullableTypeAdapter: JsonAdapter<ArticlePlusBenefitResponse.Type?> =
        moshi.adapter(ArticlePlusBenefitResponse.Type::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ArticlePlusBenefitResponse {
        var type: ArticlePlusBenefitResponse.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing "type" key or a JSON null leaves type null; the string itself becomes
                // a Type constant through the adapter Moshi supplies for the enum.
                0 -> type = nullableTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticlePlusBenefitResponse(type)
    }

    override fun toJson(writer: JsonWriter, value: ArticlePlusBenefitResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity 48 equals the label's length: 20 for the prefix before the parenthesis, 26 for
     * the class name and 2 for the parentheses.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(ArticlePlusBenefitResponse)") }
}
