/*
 * Reads and writes TokenExchangeResponse as a JSON object with a single otp field. fromJson keeps
 * the last otp value seen and skips every other member. It builds the object even when otp is
 * absent or null, leaving otp null in that case. toJson always writes the otp name and rejects a
 * null response object.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class TokenExchangeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenExchangeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "otp")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TokenExchangeResponse)"
    }

    override fun fromJson(reader: JsonReader): TokenExchangeResponse {
        reader.beginObject()
        var otp: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> otp = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TokenExchangeResponse(
            otp = otp
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenExchangeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp")
        stringAdapter.toJson(writer, value.otp)
        writer.endObject()
    }
}
