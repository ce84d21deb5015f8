/*
 * Reads and writes PigeonNotificationModel as a flat JSON object whose keys match the property
 * names. fromJson fills one nullable local per property while walking the object, then checks
 * after endObject that every required property arrived, so a missing key and an explicit null
 * raise different errors. Only imageUrl is optional. toJson writes all seven keys in declaration
 * order through the same adapters used for reading.
 */
package de.fenrorel.lounge.notification

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PigeonNotificationModelJsonAdapter(moshi: Moshi) : JsonAdapter<PigeonNotificationModel>() {
    private val options = JsonReader.Options.of(
        "uuid",
        "title",
        "message",
        "imageUrl",
        "link",
        "channel",
        "isSilent",
    )

    /**
     * Shared by uuid, title and message; each caller rejects a null result itself.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageUrl")

    /**
     * Every delegate adapter is looked up once, at construction, so the Moshi instance must
     * already be able to handle Uri and NotificationChannel or constructing this adapter fails.
     */
    private val uriAdapter = moshi.adapter<Uri>(Uri::class.java, emptySet(), "link")

    private val channelAdapter = moshi.adapter<NotificationChannel>(NotificationChannel::class.java, emptySet(), "channel")

    /**
     * Requested for the primitive boolean type, so isSilent is read as a plain JSON true or false.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isSilent")

    override fun fromJson(reader: JsonReader): PigeonNotificationModel {
        var uuid: String? = null
        var title: String? = null
        var message: String? = null
        var imageUrl: String? = null
        var link: Uri? = null
        var channel: NotificationChannel? = null
        var isSilent: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "uuid",
                        "uuid",
                        reader,
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "message",
                        "message",
                        reader,
                    )
                }
                // No null check: a JSON null and an absent imageUrl both leave the property null.
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> link = uriAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "link",
                    "link",
                    reader,
                )
                5 -> channel = channelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "channel",
                    "channel",
                    reader,
                )
                6 -> isSilent = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isSilent",
                    "isSilent",
                    reader,
                )
            }
        }
        // Required fields are verified only after the whole object is consumed; for example
        // {"uuid":"a","title":"b"} fails on message, the first missing property checked.
        reader.endObject()
        return PigeonNotificationModel(
            uuid = uuid ?: throw missingProperty(
                "uuid",
                "uuid",
                reader,
            ),
            title = title ?: throw missingProperty(
                "title",
                "title",
                reader,
            ),
            message = message ?: throw missingProperty(
                "message",
                "message",
                reader,
            ),
            imageUrl = imageUrl,
            link = link ?: throw missingProperty(
                "link",
                "link",
                reader,
            ),
            channel = channel ?: throw missingProperty(
                "channel",
                "channel",
                reader,
            ),
            isSilent = isSilent ?: throw missingProperty(
                "isSilent",
                "isSilent",
                reader,
            ),
        )
    }

    /**
     * Fails on a null value instead of writing JSON null; nullable callers need the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: PigeonNotificationModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("imageUrl")
        // A null imageUrl goes to the writer as JSON null rather than being skipped here.
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("link")
        uriAdapter.toJson(writer, value.link)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("isSilent")
        booleanAdapter.toJson(writer, value.isSilent)
        writer.endObject()
    }

    /**
     * Label used when the adapter is printed; the buildString argument is only an initial
     * capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PigeonNotificationModel")
        append(')')
    }
}
