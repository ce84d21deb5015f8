/*
 * Converts FacebookUpdateEmailCredentials to and from a two-key JSON object, sharing one string
 * adapter between both keys. fromJson accepts email and accessToken in any order and ignores other
 * keys. It constructs the object only after the JSON object ends, so both required keys must have
 * been seen by then.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookUpdateEmailCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookUpdateEmailCredentials>() {
    /**
     * selectName returns 0 for email and 1 for accessToken, the indices matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "accessToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * An explicit null fails inside the loop with unexpectedNull, while an absent key fails
     * afterwards with missingProperty. If both keys are absent, the email error is raised first.
     */
    override fun fromJson(reader: JsonReader): FacebookUpdateEmailCredentials {
        var email: String? = null
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacebookUpdateEmailCredentials(
                email ?: throw Util.missingProperty("email", "email", reader),
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader)
        )
    }

    /**
     * Output always lists email before accessToken, and a null argument throws before anything is
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: FacebookUpdateEmailCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FacebookUpdateEmailCredentials)"
}
