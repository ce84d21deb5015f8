/*
 * Maps SsoStepUpResponse to and from a JSON object whose only recognised key, required_scope,
 * fills authContextReference.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoStepUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SsoStepUpResponse>() {

    private val options = JsonReader.Options.of(
        "required_scope",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "authContextReference",
        )

    override fun fromJson(reader: JsonReader): SsoStepUpResponse {
        // Stays null when required_scope is missing or null, so an empty object {} decodes to
        // SsoStepUpResponse(null) without error.
        var authContextReference: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authContextReference = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Every other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SsoStepUpResponse(
            authContextReference = authContextReference,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SsoStepUpResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Writes the required_scope name even when authContextReference is null and passes that
        // null to the nullable adapter; whether the pair then appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("required_scope")
        nullableStringAdapter.toJson(writer, value_.authContextReference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SsoStepUpResponse)"
}
