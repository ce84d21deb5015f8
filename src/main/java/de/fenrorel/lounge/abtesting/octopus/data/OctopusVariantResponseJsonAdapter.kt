/*
 * Parses and writes OctopusVariantResponse as a JSON object with keys variant, feedback_id and
 * mode, all through one String adapter from Moshi. Keys may come in any order and unknown ones are
 * skipped; the object is built only after endObject, so a null or absent value for any key throws.
 */
package de.fenrorel.lounge.abtesting.octopus.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OctopusVariantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OctopusVariantResponse>() {
    private val options = JsonReader.Options.of("variant", "feedback_id", "mode")
    /**
     * A single non-null String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "variant")

    override fun fromJson(reader: JsonReader): OctopusVariantResponse {
        reader.beginObject()
        var variant: String? = null
        var feedbackId: String? = null
        var mode: String? = null
        while (reader.hasNext()) {
            // Example: {"mode":"m","variant":"a","extra":1,"feedback_id":"f"} takes branches 2, 0,
            // -1, 1 and yields variant a, feedbackId f, mode m.
            when (reader.selectName(options)) {
                0 -> {
                    variant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "variant",
                        "variant",
                        reader
                    )
                }
                1 -> {
                    // A null here reports the Kotlin name feedbackId alongside the JSON key
                    // feedback_id.
                    feedbackId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "feedbackId",
                            "feedback_id",
                            reader
                        )
                }
                2 -> {
                    mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mode",
                        "mode",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run variant, feedbackId, mode in that order, so only the first absent key is
        // reported.
        return OctopusVariantResponse(
            variant = variant ?: throw Util.missingProperty(
                "variant",
                "variant",
                reader
            ),
            feedbackId = feedbackId ?: throw Util.missingProperty(
                "feedbackId",
                "feedback_id",
                reader
            ),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OctopusVariantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, so the example above comes back as variant,
        // feedback_id, mode.
        writer.beginObject()
        writer.name("variant")
        stringAdapter.toJson(writer, value.variant)
        writer.name("feedback_id")
        stringAdapter.toJson(writer, value.feedbackId)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("OctopusVariantResponse")
            append(')')
        }
}
