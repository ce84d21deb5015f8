/*
 * Converts between JSON objects with the keys article, video and video_preview and
 * MediaUrlsResponse, reading each value through one nullable string adapter. While reading, a
 * bitmask records which of the three keys appeared. If all three were seen, the primary
 * constructor is called directly. Otherwise a reflectively found defaults constructor, cached in
 * constructorRef, receives the mask so that absent properties take their declared defaults.
 * Writing always emits all three names in a fixed order.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class MediaUrlsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaUrlsResponse>() {
    @Volatile
    private var constructorRef: Constructor<MediaUrlsResponse>? = null

    /**
     * Option indexes match the when branches: 0 is article, 1 is video, 2 is video_preview;
     * selectName returns -1 for any other key.
     */
    private val options: Options = Options.of("article", "video", "video_preview")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "articleImage"
    )

    override fun fromJson(reader: JsonReader): MediaUrlsResponse {
        var articleImage: String? = null
        var video: String? = null
        var videoPreview: String? = null

        reader.beginObject()
        // One bit per property; a cleared bit means the value was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so that the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    articleImage = nullableStringAdapter.fromJson(reader)
                    // If only article and video arrive, the mask ends as -1 with bits 0 and 1
                    // cleared, which is 3.inv().
                    mask = mask and 1.inv()
                }

                1 -> {
                    video = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    videoPreview = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Equal to 7.inv() only when bits 0 to 2 are all cleared, meaning every key was present,
        // even when its value was null.
        if (mask == 7.inv()) {
            return MediaUrlsResponse(
                articleImage = articleImage,
                video = video,
                videoPreview = videoPreview
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The lookup runs on a cache miss and is stored in the volatile field; concurrent
                // first calls may each look it up and store it.
                localConstructorRef = MediaUrlsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Set bits in mask tell the constructor which arguments to replace with defaults; for
            // example, with only video missing the mask is 5.inv(), so bit 1 is still set.
            return localConstructorRef.newInstance(
                articleImage, video, videoPreview, mask, null/*DefaultConstructorMarker*/
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaUrlsResponse?) {
        if (value == null) {
            // Only non-null values are accepted; nullSafe() adds null handling on top of this
            // adapter.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("article")
        nullableStringAdapter.toJson(writer, value.articleImage)

        writer.name("video")
        nullableStringAdapter.toJson(writer, value.video)

        writer.name("video_preview")
        nullableStringAdapter.toJson(writer, value.videoPreview)

        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the built text
     * "GeneratedJsonAdapter(MediaUrlsResponse)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MediaUrlsResponse").append(')')
    }
}
