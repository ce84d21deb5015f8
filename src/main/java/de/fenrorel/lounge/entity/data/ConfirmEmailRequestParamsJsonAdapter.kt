/*
 * Reads and writes ConfirmEmailRequestParams as a JSON object with a single key. Reading walks the
 * object once and matches names against a prebuilt options table. A JSON null throws at once,
 * while an absent key throws only after the object is closed. Writing rejects a null value and
 * always writes the key.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps the single required confirmationHash property; every other key is skipped.
 */
class ConfirmEmailRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmEmailRequestParams>() {
    /**
     * selectName returns an index into this table, so case 0 means confirmationHash.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmationHash")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confirmationHash")

    override fun fromJson(reader: JsonReader): ConfirmEmailRequestParams {
        var confirmationHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> confirmationHash = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("confirmationHash", "confirmationHash", reader)
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so
                    // {"a":1,"confirmationHash":"x"} yields "x".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appears twice, the last value read is kept.
        return ConfirmEmailRequestParams(
                confirmationHash ?: throw Util.missingProperty("confirmationHash", "confirmationHash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmEmailRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmationHash")
        stringAdapter.toJson(writer, value_.confirmationHash)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfirmEmailRequestParams)"
    }
}
