/*
 * Converts ConfigoMediaUrls to and from JSON with the keys articleImage, video, videoPreview and
 * document. fromJson reads the keys in any order, rejects a JSON null for any of them, and clears
 * one mask bit for each key it sees. The mask then decides between the ordinary constructor and a
 * synthetic one that falls back to the class defaults for absent keys. toJson always writes all
 * four keys in a fixed order.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker

class ConfigoMediaUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigoMediaUrls>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "articleImage",
        "video",
        "videoPreview",
        "document",
    )

    /**
     * All four fields share this one non-null String adapter, since they all have the same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "articleImage")

    @Volatile private var constructorRef: java.lang.reflect.Constructor<ConfigoMediaUrls>? = null

    override fun fromJson(reader: JsonReader): ConfigoMediaUrls {
        var articleImage: String? = null
        var video: String? = null
        var videoPreview: String? = null
        var document: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value. Its bit is cleared again, so the mask
            // does not change.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here even though the field has a default, because only a
                    // missing key gets the default.
                    articleImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articleImage", "articleImage", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    video = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video", "video", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    videoPreview = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoPreview", "videoPreview", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    document = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("document", "document", reader)
                    mask = mask and 8.inv()
                }

                -1 -> reader.skipName().also { _ -> reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 means bits 0 to 3 are all cleared. If only video came, the mask is
        // 0xFFFFFFFD. Bits 0, 2 and 3 stay set, so the synthetic constructor uses the defaults for
        // articleImage, videoPreview and document.
        if (mask == 0xFFFFFFF0.toInt()) {
            return ConfigoMediaUrls(
                articleImage = articleImage!!,
                video = video!!,
                videoPreview = videoPreview!!,
                document = document!!,
            )
        }
        // The reflective lookup happens on the first incomplete object and is then cached in the
        // volatile field.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ConfigoMediaUrls::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
            constructorRef = ctor
        }
        return ctor.newInstance(
            articleImage,
            video,
            videoPreview,
            document,
            mask,
            null as DefaultConstructorMarker?,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigoMediaUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleImage")
        stringAdapter.toJson(writer, value_.articleImage)
        writer.name("video")
        stringAdapter.toJson(writer, value_.video)
        writer.name("videoPreview")
        stringAdapter.toJson(writer, value_.videoPreview)
        writer.name("document")
        stringAdapter.toJson(writer, value_.document)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 characters for the prefix, 16 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfigoMediaUrls").append(')')
    }
}
