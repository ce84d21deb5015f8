/*
 * Converts OrderCancellationParams to and from a JSON object whose only known key is item_ids.
 * fromJson walks the object's keys and hands the item_ids value to a list-of-strings adapter taken
 * from the shared Moshi instance. It builds the params only after the object closes. toJson writes
 * that single key back.
 */
package de.fenrorel.lounge.data.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderCancellationParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderCancellationParams>() {
    /**
     * selectName returns 0 for item_ids and -1 for any other key.
     */
    private val options: Options = Options.of("item_ids")

    private val articleIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "articleIds",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderCancellationParams)"

    override fun fromJson(reader: JsonReader): OrderCancellationParams {
        // Stays null until item_ids is read; a repeated item_ids key overwrites the earlier list.
        var articleIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    articleIds =
                        articleIdsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "articleIds",
                                "item_ids",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without item_ids, such as {}, fails here instead of producing an empty list.
        return OrderCancellationParams(
            articleIds = articleIds ?: throw Util.missingProperty("articleIds", "item_ids", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderCancellationParams?,
    ) {
        // Null values are rejected; callers that need them must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("item_ids")
        articleIdsAdapter.toJson(writer, value.articleIds)
        writer.endObject()
    }
}
