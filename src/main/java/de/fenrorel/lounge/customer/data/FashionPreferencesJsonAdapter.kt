/*
 * Reads and writes FashionPreferences as a JSON object whose single required key, preferences,
 * holds an array of key/value entries converted by the List adapter that Moshi resolves. fromJson
 * skips unknown names. It throws unexpectedNull for a JSON null array and missingProperty when the
 * key is absent, so despite its nullable return type it yields an object or throws. toJson rejects
 * a null value and writes the one key.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class FashionPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<FashionPreferences>() {

    private val options: JsonReader.Options = JsonReader.Options.of("preferences")

    private val listOfFashionPreferenceKeyValuesAdapter: JsonAdapter<List<FashionPreferenceKeyValues>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FashionPreferenceKeyValues::class.java
            ),
            emptySet(),
            "preferences"
        )

    override fun fromJson(reader: JsonReader): FashionPreferences? {

        var preferences: List<FashionPreferenceKeyValues>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated preferences key replaces the earlier list.
                0 -> preferences = listOfFashionPreferenceKeyValuesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preferences", "preferences", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FashionPreferences(
            preferences = preferences
                ?: throw Util.missingProperty("preferences", "preferences", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FashionPreferences?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("preferences")
        listOfFashionPreferenceKeyValuesAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    /**
     * 40 is 21 + 18 + 1, the exact length of the string that is built.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("FashionPreferences")
        append(')')
    }
}
