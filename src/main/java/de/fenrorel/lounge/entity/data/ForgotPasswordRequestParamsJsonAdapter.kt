/*
 * Converts ForgotPasswordRequestParams to and from a JSON object holding one required email
 * string. Reading uses Moshi's option matching, and writing emits that single key back.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgotPasswordRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * Other keys are skipped, and a repeated email key keeps its last value. An object without
     * email, or with a null email, throws instead of returning.
     */
    override fun fromJson(reader: JsonReader): ForgotPasswordRequestParams {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ForgotPasswordRequestParams(
                email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * The written object always holds exactly one key, email.
     */
    override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ForgotPasswordRequestParams)"
    }
}
