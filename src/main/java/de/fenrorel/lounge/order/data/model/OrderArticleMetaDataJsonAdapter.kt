/*
 * Converts OrderArticleMetaData to and from a JSON object by hand, using one Moshi delegate
 * adapter for each property type. fromJson walks the object key by key and matches each key
 * against the options table by index. It collects the decoded values into locals, which become the
 * constructor arguments once the object is closed. toJson writes the same ten keys in the same
 * order. The key order in options, the when branches in fromJson and the keys written in toJson
 * must stay aligned, because selectName returns positions, not names.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderArticleMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderArticleMetaData>() {

    /**
     * The key order here fixes the indices that selectName returns: id is 0 and media is 9,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "images", "item_state", "is_cancellable",
        "campaign_id", "campaign_name", "delivery_date_from", "delivery_date_to", "media"
    )

    /**
     * Shared by all six String properties, from id through deliveryDateTo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "images"
        )

    private val nullableOrderArticleStateAdapter: JsonAdapter<OrderArticleState?> = moshi.adapter(
        OrderArticleState::class.java, emptySet(), "articleState"
    )

    /**
     * javaObjectType asks for the boxed Boolean rather than the primitive boolean, so this
     * adapter's values can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCancelable")

    private val nullableListOfOrderArticleMediaMetaDataAdapter: JsonAdapter<List<OrderArticleMediaMetaData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, OrderArticleMediaMetaData::class.java
            ), emptySet(), "media"
        )

    /**
     * The capacity of 42 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 20
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("OrderArticleMetaData")
            append(')')
        }

    override fun fromJson(reader: JsonReader): OrderArticleMetaData {
        // Every local starts as null, so a key absent from the JSON leaves its property null. If a
        // key appears twice, the later value overwrites the earlier one.
        var id: String? = null
        var name: String? = null
        var images: List<String>? = null
        var articleState: OrderArticleState? = null
        var isCancelable: Boolean? = null
        var campaignId: String? = null
        var campaignName: String? = null
        var deliveryDateFrom: String? = null
        var deliveryDateTo: String? = null
        var media: List<OrderArticleMediaMetaData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> images = nullableListOfStringAdapter.fromJson(reader)
                3 -> articleState = nullableOrderArticleStateAdapter.fromJson(reader)
                4 -> isCancelable = nullableBooleanAdapter.fromJson(reader)
                5 -> campaignId = nullableStringAdapter.fromJson(reader)
                6 -> campaignName = nullableStringAdapter.fromJson(reader)
                7 -> deliveryDateFrom = nullableStringAdapter.fromJson(reader)
                8 -> deliveryDateTo = nullableStringAdapter.fromJson(reader)
                9 -> media = nullableListOfOrderArticleMediaMetaDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderArticleMetaData(
            id, name, images, articleState, isCancelable,
            campaignId, campaignName, deliveryDateFrom, deliveryDateTo, media
        )
    }

    /**
     * A null value throws instead of writing JSON null. For a non-null value, each of the ten
     * property names is passed to the writer in options order, whether or not its value is null.
     */
    override fun toJson(writer: JsonWriter, value: OrderArticleMetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value.images)
        writer.name("item_state")
        nullableOrderArticleStateAdapter.toJson(writer, value.articleState)
        writer.name("is_cancellable")
        nullableBooleanAdapter.toJson(writer, value.isCancelable)
        writer.name("campaign_id")
        nullableStringAdapter.toJson(writer, value.campaignId)
        writer.name("campaign_name")
        nullableStringAdapter.toJson(writer, value.campaignName)
        writer.name("delivery_date_from")
        nullableStringAdapter.toJson(writer, value.deliveryDateFrom)
        writer.name("delivery_date_to")
        nullableStringAdapter.toJson(writer, value.deliveryDateTo)
        writer.name("media")
        nullableListOfOrderArticleMediaMetaDataAdapter.toJson(writer, value.media)
        writer.endObject()
    }
}
