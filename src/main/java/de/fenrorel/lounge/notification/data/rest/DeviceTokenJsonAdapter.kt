/*
 * Maps DeviceToken to and from a JSON object whose keys device_id and device_token differ from the
 * Kotlin names id and token. Both fields are required strings: unknown keys are skipped, a JSON
 * null fails at once, and a key still missing after the object closes fails when the DeviceToken
 * is built.
 */
package de.fenrorel.lounge.notification.data.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DeviceTokenJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceToken>() {
    private val options = JsonReader.Options.of(
        "device_id",
        "device_token",
    )

    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DeviceToken {
        var id: String? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors name both the Kotlin property and the JSON key, so a null device_id
                    // is reported as id with JSON name device_id.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "device_id",
                        reader,
                    )
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "token",
                        "device_token",
                        reader,
                    )
                }
            }
        }
        // For {"device_id":"x"} the loop ends with token still null, so construction throws the
        // missing-property error for device_token.
        reader.endObject()
        return DeviceToken(
            id = id ?: throw missingProperty(
                "id",
                "device_id",
                reader,
            ),
            token = token ?: throw missingProperty(
                "token",
                "device_token",
                reader,
            ),
        )
    }

    /**
     * Writes both keys in fixed order; a null DeviceToken throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DeviceToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("device_token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("DeviceToken")
        append(')')
    }
}
