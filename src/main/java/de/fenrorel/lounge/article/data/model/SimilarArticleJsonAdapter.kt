/*
 * Converts SimilarArticle to and from a JSON object with keys sku, colorKey and stockStatus, each
 * decoded by a nullable adapter obtained from Moshi. Unlike the mask-based adapters, fromJson
 * calls the SimilarArticle constructor with all three values every time, so a missing key and an
 * explicit null both arrive as null.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SimilarArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimilarArticle>() {
    /**
     * Indices 0, 1 and 2 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "colorKey", "stockStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can be read as a null
     * colorKey.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "colorKey")
    private val nullableStockStatusAdapter: JsonAdapter<StockStatus?> =
        moshi.adapter(StockStatus::class.java, emptySet(), "stockStatus")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("SimilarArticle").append(')')
        }

    override fun fromJson(reader: JsonReader): SimilarArticle {
        var sku: String? = null
        var colorKey: Int? = null
        var stockStatus: StockStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped first
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> sku = nullableStringAdapter.fromJson(reader)
                1 -> colorKey = nullableIntAdapter.fromJson(reader)
                2 -> stockStatus = nullableStockStatusAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return SimilarArticle(
            sku,
            colorKey,
            stockStatus
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SimilarArticle?
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("colorKey")
        nullableIntAdapter.toJson(writer, value_.colorKey)
        writer.name("stockStatus")
        nullableStockStatusAdapter.toJson(writer, value_.stockStatus)
        writer.endObject()
    }
}
