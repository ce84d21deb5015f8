/*
 * Converts EmailRegistrationCredentials to and from a JSON object with seven keys, each mapped to
 * a non-null property, using Moshi's streaming reader and writer. Reading matches each key by its
 * index in a fixed option list and keeps the value in a local variable. The object is built only
 * after the closing brace, and reading throws if any key is absent or explicitly null. Writing
 * emits the same seven keys in a fixed order. It uses one string adapter and one boolean adapter,
 * both taken from the Moshi instance at construction.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailRegistrationCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailRegistrationCredentials>() {
    /**
     * Each key's position in this list is the index selectName returns, so the numbered branches
     * in fromJson must follow this exact order. Adding or reordering a key means changing both
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
            "tncConfirmed", "firstName", "lastName", "gender", "subscribeNewsletter")

    /**
     * One adapter serves all five string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "tncConfirmed")

    /**
     * Values go into nullable locals so a missing key can still be detected after the loop. If a
     * key appears twice, its last value wins, and unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): EmailRegistrationCredentials {
        var email: String? = null
        var password: String? = null
        var tncConfirmed: Boolean? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var subscribeNewsletter: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of these non-null properties fails at once with
                // unexpectedNull, before the rest of the object is read.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password", "password", reader)
                2 -> tncConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tncConfirmed", "tncConfirmed", reader)
                3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader)
                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader)
                5 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                6 -> subscribeNewsletter = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("subscribeNewsletter", "subscribeNewsletter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws missingProperty for the first absent key in constructor order. For
        // example, a body with only email and password fails on tncConfirmed.
        return EmailRegistrationCredentials(
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                tncConfirmed ?: throw Util.missingProperty("tncConfirmed", "tncConfirmed", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                gender ?: throw Util.missingProperty("gender", "gender", reader),
                subscribeNewsletter ?: throw Util.missingProperty("subscribeNewsletter",
                        "subscribeNewsletter", reader)
        )
    }

    /**
     * Every property is written unconditionally, in the same order as the option list.
     */
    override fun toJson(writer: JsonWriter, value_: EmailRegistrationCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("tncConfirmed")
        booleanAdapter.toJson(writer, value_.tncConfirmed)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("subscribeNewsletter")
        booleanAdapter.toJson(writer, value_.subscribeNewsletter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmailRegistrationCredentials)"
    }
}
