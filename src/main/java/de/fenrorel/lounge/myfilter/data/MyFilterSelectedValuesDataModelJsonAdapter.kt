/*
 * A Moshi adapter for MyFilterSelectedValuesDataModel, mapping the upper-case JSON keys EU, US,
 * WAESCHE, SPECIAL and BRA to five nullable lists of nullable strings. Both directions use one
 * shared list adapter. Reading ignores unknown keys and leaves missing ones null. Writing always
 * emits the five keys in the same order.
 */
package de.fenrorel.lounge.myfilter.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MyFilterSelectedValuesDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MyFilterSelectedValuesDataModel>() {

    /**
     * The position of each key here is the index that selectName returns, so the when branches
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "EU",
            "US",
            "WAESCHE",
            "SPECIAL",
            "BRA"
        )

    /**
     * A single List<String> adapter is reused for all five keys. Its element type allows nulls, so
     * a JSON array like ["M", null] reads as two entries.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),

            emptySet(),
            "eu"
        )

    /**
     * Each list starts as null and is only set when its key appears, so an empty object yields a
     * model whose five lists are all null.
     */
    override fun fromJson(reader: JsonReader): MyFilterSelectedValuesDataModel {

        var eu: List<String?>? = null

        var us: List<String?>? = null

        var waesche: List<String?>? = null

        var special: List<String?>? = null

        var bra: List<String?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eu = nullableListOfNullableStringAdapter.fromJson(reader)
                1 -> us = nullableListOfNullableStringAdapter.fromJson(reader)
                2 -> waesche = nullableListOfNullableStringAdapter.fromJson(reader)
                3 -> special = nullableListOfNullableStringAdapter.fromJson(reader)
                4 -> bra = nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {

                    // An unrecognised key and its value are skipped, so new server keys do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyFilterSelectedValuesDataModel(
            eu,
            us,
            waesche,
            special,
            bra
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyFilterSelectedValuesDataModel?) {
        if (value_ == null) {
            // A null model throws here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("EU")
        nullableListOfNullableStringAdapter.toJson(writer, value_.eu)
        writer.name("US")
        nullableListOfNullableStringAdapter.toJson(writer, value_.us)
        writer.name("WAESCHE")
        nullableListOfNullableStringAdapter.toJson(writer, value_.waesche)
        writer.name("SPECIAL")
        nullableListOfNullableStringAdapter.toJson(writer, value_.special)
        writer.name("BRA")
        nullableListOfNullableStringAdapter.toJson(writer, value_.bra)
        writer.endObject()
    }

    /**
     * This string names the adapter's target type in toString and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MyFilterSelectedValuesDataModel)"
}
