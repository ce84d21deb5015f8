/*
 * Converts OrderOverviewResponse to and from JSON. fromJson reads "_links" and "results" into
 * local variables and builds the response, while toJson writes both keys in that order. Neither
 * key is required, so an empty object {} parses to OrderOverviewResponse(null, null), and unknown
 * keys are skipped.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderOverviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderOverviewResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("_links", "results")

    private val nullableOrderLinksResponseAdapter =
        moshi.adapter<OrderLinksResponse>(OrderLinksResponse::class.java, emptySet(), "links")

    /**
     * The list adapter is built for elements of type OrderMetaDataResponse, so every entry of
     * results is decoded by the adapter Moshi supplies for that type.
     */
    private val nullableListOfNullableOrderMetaDataResponseAdapter =
        moshi.adapter<List<OrderMetaDataResponse?>?>(Types.newParameterizedType(List::class.java, OrderMetaDataResponse::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): OrderOverviewResponse {
        var links: OrderLinksResponse? = null
        var results: List<OrderMetaDataResponse?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> links = nullableOrderLinksResponseAdapter.fromJson(reader)
                1 -> results = nullableListOfNullableOrderMetaDataResponseAdapter.fromJson(reader)
                -1 -> {
                    // On -1 selectName has not consumed the unknown name, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderOverviewResponse(
            links,
            results
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderOverviewResponse?) {
        // Rejects null instead of writing JSON null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_links")
        nullableOrderLinksResponseAdapter.toJson(writer, value.links)
        writer.name("results")
        nullableListOfNullableOrderMetaDataResponseAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 equals the length of the appended text.
        return buildString(43) {
            this.append("GeneratedJsonAdapter(OrderOverviewResponse)")
        }
    }
}
