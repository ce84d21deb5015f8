/*
 * Reads and writes the JSON object behind SuggestedBrandArticleResponse, whose one required key
 * "media" holds a list. Keys other than "media" are skipped. The list itself is handled by
 * whatever adapter the Moshi instance supplies for List<SuggestedBrandArticleMediaResponse>
 * qualified with SkipBadElementsImpl(2).
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json3.SkipBadElementsImpl

/**
 * ResponseJsonAdapter for [SuggestedBrandArticleResponse].
 */
class SuggestedBrandArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedBrandArticleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media")

    /**
     * Resolved once when this adapter is built; because a qualifier annotation is passed, Moshi
     * must have an adapter for that qualified list type, or this lookup throws.
     */
    private val listOfSuggestedBrandArticleMediaResponseAtSkipBadElementsAdapter: JsonAdapter<List<SuggestedBrandArticleMediaResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuggestedBrandArticleMediaResponse::class.java),
            setOf(SkipBadElementsImpl(2)), "media",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SuggestedBrandArticleResponse)"

    override fun fromJson(reader: JsonReader): SuggestedBrandArticleResponse? {
        reader.beginObject()
        var media: List<SuggestedBrandArticleMediaResponse>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key, whose name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    media = listOfSuggestedBrandArticleMediaResponseAtSkipBadElementsAdapter.fromJson(reader)
                    // A JSON null for media is rejected here; a missing media key is caught
                    // separately after the loop.
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (media == null) {
            throw Util.missingProperty("media", "media", reader)
        }
        return SuggestedBrandArticleResponse(media = media)
    }

    /**
     * A null value_ throws instead of writing JSON null; media is written through the same
     * qualified list adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: SuggestedBrandArticleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        listOfSuggestedBrandArticleMediaResponseAtSkipBadElementsAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
}
