/*
 * Converts MediaBaseUrls to and from a JSON object with Moshi. Reading matches keys against a
 * fixed option list and records in a bit mask which of the three properties appeared. It then
 * calls the primary constructor when all three appeared, or else a reflective constructor that
 * fills the missing ones with their defaults. Writing emits all three keys in a fixed order.
 */
package de.fenrorel.lounge.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class MediaBaseUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaBaseUrls>() {
    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("articleImagePath", "videos", "videoThumbnails")

    /**
     * One adapter serves all three properties, and it accepts JSON null, so fromJson checks each
     * result itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "articleImagePath")

    /**
     * Caches the reflective constructor after its first lookup, and is volatile so that a store
     * made by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<MediaBaseUrls>? = null

    override fun fromJson(reader: JsonReader): MediaBaseUrls {
        var articleImagePath: String? = null
        var videos: String? = null
        var videoThumbnails: String? = null
        // Each bit still set marks a property absent from the JSON, to be filled with its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleImagePath = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected instead of being replaced by the default;
                    // only a missing key gets the default.
                    if (articleImagePath == null) throw Util.unexpectedNull(
                        "articleImagePath",
                        "articleImagePath",
                        reader
                    )
                    // For example, when only articleImagePath is present the mask ends as
                    // 0xfffffffe, so bits 1 and 2 request defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    videos = nullableStringAdapter.fromJson(reader)
                    if (videos == null) throw Util.unexpectedNull("videos", "videos", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    videoThumbnails = nullableStringAdapter.fromJson(reader)
                    if (videoThumbnails == null) throw Util.unexpectedNull(
                        "videoThumbnails",
                        "videoThumbnails",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 has bits 0 to 2 cleared, so every property was read and the non-null
        // assertions below hold.
        return if (mask0 == 0xfffffff8.toInt()) {
            MediaBaseUrls(articleImagePath!!, videos!!, videoThumbnails!!)
        } else {
            // Each set mask bit makes this constructor use the declared default for that position,
            // so the nulls passed for absent values are ignored.
            val localConstructor = constructorRef ?: MediaBaseUrls::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(articleImagePath, videos, videoThumbnails, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaBaseUrls?) {
        // A nullable MediaBaseUrls needs the nullSafe wrapper.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("articleImagePath")
        nullableStringAdapter.toJson(writer, value.articleImagePath)
        writer.name("videos")
        nullableStringAdapter.toJson(writer, value.videos)
        writer.name("videoThumbnails")
        nullableStringAdapter.toJson(writer, value.videoThumbnails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaBaseUrls)"
}
