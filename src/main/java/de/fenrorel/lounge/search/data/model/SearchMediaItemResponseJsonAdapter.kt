/*
 * Converts SearchMediaItemResponse to and from a JSON object with the keys media_type, path,
 * sort_key and alt_text, each of which may be null or absent. fromJson matches each name against
 * the options table by index, reads the value through a delegate adapter taken from the Moshi
 * instance, and drops unknown names with their values. Keys that never appear leave their field
 * null, so an empty object still builds a response. toJson writes the four names in a fixed order.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.article.data.model.MediaType

/**
 * JsonAdapter for [SearchMediaItemResponse]
 * */
class SearchMediaItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchMediaItemResponse>() {

    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * without changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media_type", "path", "sort_key", "alt_text")

    private val nullableMediaTypeAdapter: JsonAdapter<MediaType?> =
        moshi.adapter(MediaType::class.java, emptySet(), "mediaType")
    /**
     * One String adapter serves both path and alt_text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")
    /**
     * javaObjectType asks for the boxed Integer adapter, which allows a null sort_key rather than
     * requiring a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sortKey")


    /**
     * The capacity of 45 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(SearchMediaItemResponse)")
    }

    /**
     * When a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SearchMediaItemResponse {
        var mediaType: MediaType? = null
        var path: String? = null
        var sortKey: Int? = null
        var altText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediaType = nullableMediaTypeAdapter.fromJson(reader)
                }

                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    sortKey = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    altText = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards nested objects or arrays, so an unknown key never
                    // breaks the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchMediaItemResponse(
            mediaType = mediaType,
            path = path,
            sortKey = sortKey,
            altText = altText
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchMediaItemResponse?) {
        // A null response is rejected here; callers wanting null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("media_type")
        nullableMediaTypeAdapter.toJson(writer, value_.mediaType)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("sort_key")
        nullableIntAdapter.toJson(writer, value_.sortKey)
        writer.name("alt_text")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
