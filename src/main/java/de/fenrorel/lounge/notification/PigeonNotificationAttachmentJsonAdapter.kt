/*
 * Converts PigeonNotificationAttachment to and from a JSON object keyed type, url and th_img_url.
 * Reading collects each known key into a local, skips unknown keys, and builds the object only
 * after the closing brace, so type must appear and be non-null while the two URLs may be absent or
 * null. Writing emits all three keys in a fixed order.
 */
package de.fenrorel.lounge.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PigeonNotificationAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<PigeonNotificationAttachment>() {
    /**
     * Positions here are the indexes selectName returns, so reordering these strings means
     * renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "type",
        "url",
        "th_img_url",
    )

    private val typeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Serves both url and th_img_url, since both are nullable strings.
     */
    private val imageUrlAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): PigeonNotificationAttachment {
        var type: String? = null
        var imageUrl: String? = null
        var thumbnailUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                2 -> thumbnailUrl = imageUrlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PigeonNotificationAttachment(
            type = type ?: throw missingProperty(
                "type",
                "type",
                reader,
            ),
            imageUrl = imageUrl,
            thumbnailUrl = thumbnailUrl,
        )
    }

    /**
     * Null URLs are passed to the writer as JSON null; whether the name then appears depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PigeonNotificationAttachment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("url")
        val imageUrl = value.imageUrl
        imageUrlAdapter.toJson(writer, imageUrl)
        writer.name("th_img_url")
        imageUrlAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("PigeonNotificationAttachment")
        append(')')
    }
}
