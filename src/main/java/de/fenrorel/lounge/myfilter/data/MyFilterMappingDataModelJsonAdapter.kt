/*
 * A Moshi adapter for MyFilterMappingDataModel with six nullable fields. Reading matches keys by
 * index through a prepared Options table and skips unknown keys. Writing emits the same six keys
 * in a fixed order, using one string adapter and one metric adapter for all fields.
 */
package de.fenrorel.lounge.myfilter.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyFilterMappingDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MyFilterMappingDataModel>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "targetValue",
            "targetMetric",
            "initialMetric",
            "initialValue",
            "gender",
            "attributeSet"
        )

    /**
     * This one adapter serves all four string fields. The "targetValue" argument is only the field
     * name Moshi uses in its messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "targetValue"
    )

    private val nullableMyFilterMetricAdapter: JsonAdapter<MyFilterMetric?> = moshi.adapter(
        MyFilterMetric::class.java,
        emptySet(),
        "targetMetric"
    )

    /**
     * Keys that are absent stay null, and no field is required. If a key repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): MyFilterMappingDataModel {
        var targetValue: String? = null
        var targetMetric: MyFilterMetric? = null
        var initialMetric: MyFilterMetric? = null
        var initialValue: String? = null
        var gender: String? = null
        var attributeSet: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetValue = nullableStringAdapter.fromJson(reader)
                1 -> targetMetric = nullableMyFilterMetricAdapter.fromJson(reader)
                2 -> initialMetric = nullableMyFilterMetricAdapter.fromJson(reader)
                3 -> initialValue = nullableStringAdapter.fromJson(reader)
                4 -> gender = nullableStringAdapter.fromJson(reader)
                5 -> attributeSet = nullableStringAdapter.fromJson(reader)
                -1 -> {

                    // A key outside the six, such as "extra", has both its name and its whole
                    // value skipped, so nested objects are passed over too.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyFilterMappingDataModel(
            targetValue,
            targetMetric,
            initialMetric,
            initialValue,
            gender,
            attributeSet
        )
    }

    /**
     * The property names differ from the JSON keys here: metric is written as initialMetric, value
     * as initialValue, and garmentType as attributeSet.
     */
    override fun toJson(writer: JsonWriter, value_: MyFilterMappingDataModel?) {
        if (value_ == null) {
            // A null model is rejected here. A null field, by contrast, is written as a JSON null,
            // which Moshi omits along with its name unless serializeNulls is on.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("targetValue")
        nullableStringAdapter.toJson(writer, value_.targetValue)
        writer.name("targetMetric")
        nullableMyFilterMetricAdapter.toJson(writer, value_.targetMetric)
        writer.name("initialMetric")
        nullableMyFilterMetricAdapter.toJson(writer, value_.metric)
        writer.name("initialValue")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("attributeSet")
        nullableStringAdapter.toJson(writer, value_.garmentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyFilterMappingDataModel)"
}
