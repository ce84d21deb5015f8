/*
 * Reads and writes OrderOverviewResponse as a JSON object with the keys _links and results, both
 * optional. Decoding leaves a field null when its key is missing and skips any other key. The link
 * block goes to the adapter Moshi supplies for OrderLinks, and the results go to the one it
 * supplies for a List of OrderMetaData.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderOverviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderOverviewResponse>() {
    /**
     * Index 0 maps to links and index 1 to results in fromJson.
     */
    private val options = JsonReader.Options.of("_links", "results")

    private val linksAdapter = moshi.adapter<OrderLinks>(OrderLinks::class.java, emptySet(),
        "links")

    private val resultsAdapter = moshi.adapter<List<OrderMetaData>>(Types.newParameterizedType(List::class.java, OrderMetaData::class.java), emptySet(),
        "results")

    override fun toString(): String = "GeneratedJsonAdapter(OrderOverviewResponse)"

    override fun fromJson(reader: JsonReader): OrderOverviewResponse {
        reader.beginObject()
        var links: OrderLinks? = null
        var results: List<OrderMetaData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> links = linksAdapter.fromJson(reader)
                // Nothing here catches errors, so a failure while decoding one result entry fails
                // the whole response rather than dropping that entry.
                1 -> results = resultsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderOverviewResponse(
                links = links,
                results = results
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderOverviewResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_links")
        linksAdapter.toJson(writer, value.links)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
