/*
 * Reads and writes CampaignMediaResponse as a JSON object, translating the keys alt_text and
 * media_type to their camelCase properties. Both string fields share one nullable adapter, while
 * media_type is decoded by whichever MediaType adapter the Moshi instance supplies. Each property
 * stays null when its key is absent.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CampaignMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignMediaResponse>() {
    /**
     * Indices 0 to 2 correspond to url, alt_text and media_type in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "alt_text", "media_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "url")

    /**
     * The decoding rules for media_type values, including unexpected ones, belong to this adapter
     * and not to this class.
     */
    private val nullableMediaTypeAdapter: JsonAdapter<MediaType?> = moshi
        .adapter(MediaType::class.java, emptySet(), "mediaType")

    override fun fromJson(reader: JsonReader): CampaignMediaResponse {
        reader.beginObject()
        var url: String? = null
        var altText: String? = null
        var mediaType: MediaType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> altText = nullableStringAdapter.fromJson(reader)
                // A repeated media_type key replaces the earlier value.
                2 -> mediaType = nullableMediaTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are consumed whole, so the loop stays aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampaignMediaResponse(
            url = url,
            altText = altText,
            mediaType = mediaType
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignMediaResponse?) {
        if (value == null) {
            // Null values are refused; wrap the adapter with nullSafe to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("alt_text")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.name("media_type")
        nullableMediaTypeAdapter.toJson(writer, value.mediaType)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CampaignMediaResponse").append(')')
    }
}
