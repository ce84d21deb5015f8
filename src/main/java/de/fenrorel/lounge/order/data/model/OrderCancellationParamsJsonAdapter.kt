/*
 * Reads and writes OrderCancellationParams as a JSON object with one item_ids array of strings.
 * fromJson requires that key. An explicit null fails at once, and an object without the key fails
 * after the object is closed.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.util3.HashUtils

class OrderCancellationParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderCancellationParams>() {

    /**
     * Only item_ids is recognized; fromJson skips any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "articleIds")

    override fun toString(): String {
        return HashUtils.newBuilderWith(45,
            "GeneratedJsonAdapter(" + "OrderCancellationParams" + ')')
    }

    override fun fromJson(reader: JsonReader): OrderCancellationParams {
        reader.beginObject()
        var articleIds: List<String>? = null
        while (reader.hasNext()) {
			val index = reader.selectName(options)
			if (index == -1) {
				reader.skipName()
				reader.skipValue()
				continue
			}
			when (index) {
				0 -> {
					articleIds = listOfStringAdapter.fromJson(reader)
					// A JSON null for item_ids fails here, separately from the missing-key error
					// below.
					if (articleIds == null) throw Util.unexpectedNull("articleIds", "item_ids",
					        reader)

				}

 			}
        }
        reader.endObject()
        return OrderCancellationParams(
            articleIds = articleIds ?: throw Util.missingProperty("articleIds",
                    "item_ids",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderCancellationParams?) {
        // A null model fails; callers that need null output must wrap the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("item_ids")
        listOfStringAdapter.toJson(writer, value.articleIds)
        writer.endObject()
    }
}
