/*
 * Reads and writes HashLoginRequestParams as a JSON object with one required string, loginHash.
 * fromJson keeps the last value seen for the key, skips unknown names and fails if the hash is
 * null or absent; toJson writes just that one field.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashLoginRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<HashLoginRequestParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("loginHash")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "loginHash")

    override fun fromJson(reader: JsonReader): HashLoginRequestParams {
        var loginHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here with an error naming the property and the JSON
                    // key, before the missing-property check can see it.
                    loginHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginHash",
                            "loginHash", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local at this point means the key never appeared, which raises a separate
        // missing-property error.
        return HashLoginRequestParams(
                loginHash = loginHash ?: throw Util.missingProperty("loginHash", "loginHash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HashLoginRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginHash")
        stringAdapter.toJson(writer, value_.loginHash)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "HashLoginRequestParams" + ")")
}
