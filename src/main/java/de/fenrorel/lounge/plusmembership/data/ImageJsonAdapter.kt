/*
 * Converts an Image to and from a JSON object whose only recognised key is "uri". Other keys are
 * skipped on read, and the URI is required.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(

        String::class.java, emptySet(), "uri")

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var uri: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull; if "uri" appears more than once, the
                // last value wins.
                0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing "uri" throws only once the whole object has been
        // consumed.
        return Image(uri ?: throw Util.missingProperty("uri", "uri", reader))
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        // A null value throws; callers wanting JSON null must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }
}
