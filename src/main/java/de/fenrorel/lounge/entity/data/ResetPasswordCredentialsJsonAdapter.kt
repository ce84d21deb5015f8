/*
 * Serializes ResetPasswordCredentials using the snake_case keys one_time_password and
 * new_password, with one non-null string adapter shared by both properties. fromJson rejects
 * either field when it is null or missing and skips any other key; toJson writes both keys in a
 * fixed order.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordCredentials>() {

    /**
     * Key order matches the when branches: index 0 is one_time_password and index 1 is
     * new_password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("one_time_password", "new_password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "oneTimePassword")

    override fun fromJson(reader: JsonReader): ResetPasswordCredentials {
        var oneTimePassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and the error reports the Kotlin
                    // property name alongside the JSON key.
                    oneTimePassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneTimePassword",
                            "one_time_password", reader)
                }
                1 -> {
                    newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
                            "new_password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing keys are checked in turn, so when both are absent the error names
        // one_time_password first.
        return ResetPasswordCredentials(
                oneTimePassword = oneTimePassword ?: throw Util.missingProperty("oneTimePassword",
                        "one_time_password", reader),
                newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both values are non-null strings, so nothing written here can come out as null.
        writer.beginObject()
        writer.name("one_time_password")
        stringAdapter.toJson(writer, value_.oneTimePassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "ResetPasswordCredentials" + ")")
}
