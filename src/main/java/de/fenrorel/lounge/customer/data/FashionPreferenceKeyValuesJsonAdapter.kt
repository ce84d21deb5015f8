/*
 * Reads and writes FashionPreferenceKeyValues as a JSON object with the keys key and value, and
 * both keys are required. fromJson accepts the two fields in any order and skips unknown names. It
 * fails with unexpectedNull when a key holds JSON null, or with missingProperty when a key is
 * still absent after the object closes. toJson refuses a null value and writes both keys in a
 * fixed order.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class FashionPreferenceKeyValuesJsonAdapter(moshi: Moshi) :
    JsonAdapter<FashionPreferenceKeyValues>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): FashionPreferenceKeyValues {

        var key: String? = null
        var value: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so only the last occurrence is
                // kept.
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so an object missing both keys reports key first.
        return FashionPreferenceKeyValues(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FashionPreferenceKeyValues?) {

        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        listOfStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 48 is 21 + 26 + 1, the exact length of the string that is built.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("FashionPreferenceKeyValues")
        append(')')
    }
}
