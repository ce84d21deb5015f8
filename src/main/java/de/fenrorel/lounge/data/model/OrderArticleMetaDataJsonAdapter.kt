/*
 * Converts OrderArticleMetaData to and from a JSON object with Moshi's streaming API. fromJson
 * fills one local per known key, skips any other key, and constructs the data class after the
 * object closes. toJson writes all nine keys back in the order of the options list. Four child
 * adapters cover the value types: string, string list, article state and boolean. Each is fetched
 * once from Moshi and shared across keys of that type.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderArticleMetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderArticleMetaData>() {
  /**
   * The when branches in fromJson rely on these positions. For example, "campaign_id" is index 5
   * and fills string5, which becomes campaignId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "images",
      "item_state",
      "is_cancellable",
      "campaign_id",
      "campaign_name",
      "delivery_date_from",
      "delivery_date_to")

  /**
   * Reused for all six string keys. The "id" argument only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The parameterized type keeps the String element type for Moshi to resolve.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "images")

  private val articleStateAdapter: JsonAdapter<OrderArticleState?> =
      moshi.adapter(OrderArticleState::class.java, emptySet(), "articleState")

  /**
   * Uses the boxed type, so is_cancellable may be JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCancelable")

  override fun fromJson(reader: JsonReader): OrderArticleMetaData {
    var string0: String? = null
    var string1: String? = null
    // list0 holds index 2, images. The other locals carry their key index in the name.
    var list0: List<String>? = null
    var orderArticleStateValue3: OrderArticleState? = null
    var booleanValue4: Boolean? = null
    var string5: String? = null
    var string6: String? = null
    var string7: String? = null
    var string8: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its local, so the last value wins.
      when (reader.selectName(options)) {
        0 -> string0 = stringAdapter.fromJson(reader)
        1 -> string1 = stringAdapter.fromJson(reader)
        2 -> list0 = stringListAdapter.fromJson(reader)
        3 -> orderArticleStateValue3 = articleStateAdapter.fromJson(reader)
        4 -> booleanValue4 = booleanAdapter.fromJson(reader)
        5 -> string5 = stringAdapter.fromJson(reader)
        6 -> string6 = stringAdapter.fromJson(reader)
        7 -> string7 = stringAdapter.fromJson(reader)
        8 -> string8 = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON stays null, so a bare {"id":"a"} gives an object with only id
    // set.
    return OrderArticleMetaData(
        id = string0,
        			    name = string1,
        			    images = list0,
        			    articleState = orderArticleStateValue3,
        			    isCancelable = booleanValue4,
        			    campaignId = string5,
        			    campaignName = string6,
        			    deliveryDateFrom = string7,
        			    deliveryDateTo = string8
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderArticleMetaData?) {
    // Null input throws. Callers writing optional values must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are emitted even when a property is null, and the JSON null that goes through
    // each adapter is subject to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("images")
    stringListAdapter.toJson(writer, value_.images)
    writer.name("item_state")
    articleStateAdapter.toJson(writer, value_.articleState)
    writer.name("is_cancellable")
    booleanAdapter.toJson(writer, value_.isCancelable)
    writer.name("campaign_id")
    stringAdapter.toJson(writer, value_.campaignId)
    writer.name("campaign_name")
    stringAdapter.toJson(writer, value_.campaignName)
    writer.name("delivery_date_from")
    stringAdapter.toJson(writer, value_.deliveryDateFrom)
    writer.name("delivery_date_to")
    stringAdapter.toJson(writer, value_.deliveryDateTo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "OrderArticleMetaData" + ")"}
