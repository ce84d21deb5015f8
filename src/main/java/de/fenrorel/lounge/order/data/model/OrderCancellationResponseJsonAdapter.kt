/*
 * Reads and writes OrderCancellationResponse as a JSON object with the keys details and items.
 * Both are optional: fromJson leaves a missing or null key as null. toJson passes both values,
 * nulls included, to the writer. Each items element goes through the adapter that Moshi supplies
 * for CancellationArticleDetailResponse.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.util3.HashUtils

class OrderCancellationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderCancellationResponse>() {

    /**
     * The position in this list is the index checked by the when in fromJson: 0 for details, 1 for
     * items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "details")

    private val nullableListOfCancellationArticleDetailResponseAdapter:
        JsonAdapter<List<CancellationArticleDetailResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CancellationArticleDetailResponse::class.java), emptySet(), "items")

    override fun toString(): String {
        return HashUtils.newBuilderWith(47,
            "GeneratedJsonAdapter(" + "OrderCancellationResponse" + ')')
    }

    override fun fromJson(reader: JsonReader): OrderCancellationResponse {
        reader.beginObject()
        var details: String? = null
        var items: List<CancellationArticleDetailResponse>? = null
        while (reader.hasNext()) {
			val index = reader.selectName(options)
			// Keys other than details and items are skipped together with their values, so they do
			// not stop parsing.
			if (index == -1) {
				reader.skipName()
				reader.skipValue()
				continue
			}
			when (index) {
				0 -> {
					details = nullableStringAdapter.fromJson(reader)

				}

				1 -> {
					items = nullableListOfCancellationArticleDetailResponseAdapter.fromJson(reader)

				}

 			}
        }
        reader.endObject()
        return OrderCancellationResponse(
            details = details,
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderCancellationResponse?) {
        // A null model fails; callers that want null output must wrap the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)
        writer.name("items")
        nullableListOfCancellationArticleDetailResponseAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
