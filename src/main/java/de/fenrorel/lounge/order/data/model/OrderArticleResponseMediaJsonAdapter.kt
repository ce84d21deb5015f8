/*
 * Reads and writes OrderArticleResponseMedia as a JSON object with the keys path, alt_text and
 * media_type. fromJson walks the object once, matches each key by its index in options, and builds
 * the model from whatever it found. toJson hands all three values to the writer in a fixed order,
 * nulls included.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.util3.HashUtils

class OrderArticleResponseMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderArticleResponseMedia>() {

    /**
     * The index order here (0 path, 1 alt_text, 2 media_type) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "alt_text", "media_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "path")

    private val nullableMediaTypeAdapter:
        JsonAdapter<OrderArticleResponseMedia.MediaType?> =
        moshi.adapter(OrderArticleResponseMedia.MediaType::class.java, emptySet(),
            "mediaType")

    override fun toString(): String {
        return HashUtils.newBuilderWith(47,
            "GeneratedJsonAdapter(" + "OrderArticleResponseMedia" + ')')
    }

    override fun fromJson(reader: JsonReader): OrderArticleResponseMedia {
        reader.beginObject()
        var path: String? = null
        var altText: String? = null
        var mediaType: OrderArticleResponseMedia.MediaType? = null
        while (reader.hasNext()) {
			// Unknown keys give -1 and are skipped along with their values, so extra fields do not
			// fail parsing; a missing key simply leaves its variable null.
			val index = reader.selectName(options)
			if (index == -1) {
				reader.skipName()
				reader.skipValue()
				continue
			}
			when (index) {
				0 -> {
					path = nullableStringAdapter.fromJson(reader)

				}

				1 -> {
					altText = nullableStringAdapter.fromJson(reader)

				}

				2 -> {
					mediaType = nullableMediaTypeAdapter.fromJson(reader)

				}

 			}
        }
        reader.endObject()
        return OrderArticleResponseMedia(
            path = path,
            altText = altText,
            mediaType = mediaType,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderArticleResponseMedia?) {
        // A null model is rejected rather than written as a JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("alt_text")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.name("media_type")
        nullableMediaTypeAdapter.toJson(writer, value.mediaType)
        writer.endObject()
    }
}
