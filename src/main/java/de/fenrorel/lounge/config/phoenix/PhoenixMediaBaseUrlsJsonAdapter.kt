/*
 * Reads and writes PhoenixMediaBaseUrls as a JSON object of three strings through Moshi. fromJson
 * clears one bit of an int mask for each field it reads and skips names it does not know. With all
 * three present it calls the plain constructor; otherwise it looks up the default-argument
 * constructor once, caches it in a volatile field shared across calls, and passes the mask so
 * missing fields take their defaults.
 */
package de.fenrorel.lounge.config.phoenix

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PhoenixMediaBaseUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<PhoenixMediaBaseUrls>() {

    /**
     * selectName returns the position of the matched name in this table, so this order must match
     * the when branches below.
     */
    private val options = JsonReader.Options.of("articleImagePath", "videos", "videoThumbnails")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "articleImagePath")

    @Volatile
    private var constructorRef: Constructor<PhoenixMediaBaseUrls>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhoenixMediaBaseUrls)"
    }

    override fun fromJson(reader: JsonReader): PhoenixMediaBaseUrls {
        var localConstructorRef = constructorRef
        // Bit mask of fields still missing from the JSON; -8 means all three were read.
        var i = -1

        var articleImagePath: String? = null
        var videos: String? = null
        var videoThumbnails: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected rather than stored, so any field that was read is
                    // non-null.
                    articleImagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleImagePath", "articleImagePath", reader)
                    i = i and 1.inv()
                }
                1 -> {
                    videos = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos", reader)
                    i = i and 2.inv()
                }
                2 -> {
                    videoThumbnails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoThumbnails", "videoThumbnails", reader)
                    i = i and 4.inv()
                }
                -1 -> {
                    // Unknown names give -1, and skipping both the name and its value keeps the
                    // reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only videos leaves i = -1 and not 2 = -3, so bits 0 and 2 stay
        // set and the default path runs.
        if (i == -8) {
            return PhoenixMediaBaseUrls(articleImagePath as String, videos as String, videoThumbnails as String)
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor.
            if (localConstructorRef == null) {
                localConstructorRef = PhoenixMediaBaseUrls::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                constructorRef = localConstructorRef
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            return localConstructorRef.newInstance(articleImagePath, videos, videoThumbnails, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhoenixMediaBaseUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All three fields are written on every call, in the same order as the options table.
            writer.beginObject()
            writer.name("articleImagePath")
            stringAdapter.toJson(writer, value_.articleImagePath)
            writer.name("videos")
            stringAdapter.toJson(writer, value_.videos)
            writer.name("videoThumbnails")
            stringAdapter.toJson(writer, value_.videoThumbnails)
            writer.endObject()
        }
    }
}
