/*
 * Reads and writes SearchEnergyLabelInfoResponse objects with two keys, energy_label and
 * product_sheet, both handled by one nullable SearchEnergyMediaResponse adapter. Both fields are
 * optional, so an empty object yields an instance holding two nulls. Parsing fails only on
 * malformed JSON or on errors raised by the nested adapter.
 */
package de.fenrorel.lounge.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchEnergyLabelInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchEnergyLabelInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "energy_label",
        "product_sheet",
    )

    private val nullableSearchEnergyMediaResponseAdapter: JsonAdapter<SearchEnergyMediaResponse?> =
        moshi.adapter(
            SearchEnergyMediaResponse::class.java,
            emptySet(),
            "energyLabel",
        )
    /**
     * The capacity 51 is 20 for GeneratedJsonAdapter, plus 2 for the parentheses, plus 29 for
     * SearchEnergyLabelInfoResponse.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SearchEnergyLabelInfoResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchEnergyLabelInfoResponse {
        var energyLabel: SearchEnergyMediaResponse? = null
        var productSheet: SearchEnergyMediaResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    energyLabel = nullableSearchEnergyMediaResponseAdapter.fromJson(reader)
                }

                1 -> {
                    productSheet = nullableSearchEnergyMediaResponseAdapter.fromJson(reader)
                }

                else -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchEnergyLabelInfoResponse(
            energyLabel = energyLabel,
            productSheet = productSheet,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SearchEnergyLabelInfoResponse?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("energy_label")
        // The constructor properties are private, so they are read through energyLabelMedia and
        // productSheetMedia; the keys written match the ones fromJson reads.
        nullableSearchEnergyMediaResponseAdapter.toJson(writer, value_.energyLabelMedia)
        writer.name("product_sheet")
        nullableSearchEnergyMediaResponseAdapter.toJson(writer, value_.productSheetMedia)
        writer.endObject()
    }
}
