/*
 * Converts between JSON objects and OrderArticleResponse. The constructor asks the given Moshi
 * instance for one delegate adapter per field type, and delegates of the same type are shared
 * across fields. fromJson matches each key against the options table by index, hands the value to
 * the matching delegate and skips unknown keys. toJson writes all 19 keys in a fixed order through
 * the same delegates. The position of each name in options must stay in step with the branch
 * numbers in fromJson.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderArticleResponse>() {
  /**
   * The index of each name here is the branch number in fromJson: "tax_rate" sits at index 9, so
   * it fills taxRate. Inserting or reordering a name without renumbering the when branches would
   * put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "size", "config_sku",
      "campaign_id", "gross_retail_price", "gross_discounted_price", "gross_discount", "tax",
      "tax_rate", "images", "item_state", "campaign_name", "is_cancellable",
      "delivery_date_from", "delivery_date_to", "returnability", "cancellation_details",
      "media")

  /**
   * One instance serves all eight String properties, from id through deliveryDateTo. The cast
   * changes only the static type to nullable; how a JSON null is handled is up to the adapter
   * Moshi returns.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "id") as JsonAdapter<String?>

  @Suppress("UNCHECKED_CAST")
  private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse?> =
      moshi.adapter<MoneyResponse>(MoneyResponse::class.java, emptySet(), "grossRetailPrice") as JsonAdapter<MoneyResponse?>

  /**
   * The boxed java.lang.Double type is requested to match the nullable Double? property, since the
   * primitive type stands for a non-nullable double.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double>(Double::class.javaObjectType,
      emptySet(), "taxRate") as JsonAdapter<Double?>

  /**
   * The parameterized type makes Moshi decode each array element as a String rather than an
   * untyped value.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "images") as JsonAdapter<List<String>?>

  @Suppress("UNCHECKED_CAST")
  private val nullableOrderArticleStateAdapter: JsonAdapter<OrderArticleState?> =
      moshi.adapter<OrderArticleState>(OrderArticleState::class.java, emptySet(),
      "articleState") as JsonAdapter<OrderArticleState?>

  /**
   * Boolean is requested as the boxed type for the same reason as Double, so that isCancelable can
   * hold null.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "isCancelable") as JsonAdapter<Boolean?>

  @Suppress("UNCHECKED_CAST")
  private val nullableReturnabilityAdapter: JsonAdapter<Returnability?> =
      moshi.adapter<Returnability>(Returnability::class.java, emptySet(),
      "returnability") as JsonAdapter<Returnability?>

  @Suppress("UNCHECKED_CAST")
  private val nullableOrderArticleCancellationDetailsResponseAdapter: JsonAdapter<OrderArticleCancellationDetailsResponse?> =
      moshi.adapter<OrderArticleCancellationDetailsResponse>(OrderArticleCancellationDetailsResponse::class.java, emptySet(),
      "cancellationDetails") as JsonAdapter<OrderArticleCancellationDetailsResponse?>

  /**
   * The element type is OrderArticleResponseMedia, so each array entry goes through Moshi's
   * adapter for that class.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableListOfOrderArticleResponseMediaAdapter: JsonAdapter<List<OrderArticleResponseMedia>?> =
      moshi.adapter<List<OrderArticleResponseMedia>>(Types.newParameterizedType(List::class.java,
      OrderArticleResponseMedia::class.java), emptySet(),
      "media") as JsonAdapter<List<OrderArticleResponseMedia>?>

  /**
   * Expects the reader to be positioned at a JSON object; beginObject throws on any other token,
   * including a top-level null.
   */
  override fun fromJson(reader: JsonReader): OrderArticleResponse? {
    reader.beginObject()
    // All locals start as null, so a key missing from the input yields a null property and no
    // field is treated as required.
    var id: String? = null
    var name: String? = null
    var size: String? = null
    var configSku: String? = null
    var campaignId: String? = null
    var grossRetailPrice: MoneyResponse? = null
    var grossDiscountedPrice: MoneyResponse? = null
    var grossDiscount: MoneyResponse? = null
    var tax: MoneyResponse? = null
    var taxRate: Double? = null
    var images: List<String>? = null
    var articleState: OrderArticleState? = null
    var campaignName: String? = null
    var isCancelable: Boolean? = null
    var deliveryDateFrom: String? = null
    var deliveryDateTo: String? = null
    var returnability: Returnability? = null
    var cancellationDetails: OrderArticleCancellationDetailsResponse? = null
    var media: List<OrderArticleResponseMedia>? = null
    // selectName returns the index of the key in options, or -1 when the key is not listed there.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, both the name and its value must be skipped to keep the reader
          // aligned. With {"foo":1,"id":"a"}, "foo" and 1 are skipped and "a" then goes to id.
          reader.skipName()
          reader.skipValue()
        }
        // Each branch assigns again on every match, so if a key appears twice, the last value
        // wins.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> size = nullableStringAdapter.fromJson(reader)
        3 -> configSku = nullableStringAdapter.fromJson(reader)
        4 -> campaignId = nullableStringAdapter.fromJson(reader)
        5 -> grossRetailPrice = nullableMoneyResponseAdapter.fromJson(reader)
        6 -> grossDiscountedPrice = nullableMoneyResponseAdapter.fromJson(reader)
        7 -> grossDiscount = nullableMoneyResponseAdapter.fromJson(reader)
        8 -> tax = nullableMoneyResponseAdapter.fromJson(reader)
        9 -> taxRate = nullableDoubleAdapter.fromJson(reader)
        10 -> images = nullableListOfStringAdapter.fromJson(reader)
        11 -> articleState = nullableOrderArticleStateAdapter.fromJson(reader)
        12 -> campaignName = nullableStringAdapter.fromJson(reader)
        13 -> isCancelable = nullableBooleanAdapter.fromJson(reader)
        14 -> deliveryDateFrom = nullableStringAdapter.fromJson(reader)
        15 -> deliveryDateTo = nullableStringAdapter.fromJson(reader)
        16 -> returnability = nullableReturnabilityAdapter.fromJson(reader)
        17 -> cancellationDetails = nullableOrderArticleCancellationDetailsResponseAdapter.fromJson(reader)
        18 -> media = nullableListOfOrderArticleResponseMediaAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace so that the enclosing reader can continue after this object.
    reader.endObject()
    return OrderArticleResponse(
        id = id,
        name = name,
        size = size,
        configSku = configSku,
        campaignId = campaignId,
        grossRetailPrice = grossRetailPrice,
        grossDiscountedPrice = grossDiscountedPrice,
        grossDiscount = grossDiscount,
        tax = tax,
        taxRate = taxRate,
        images = images,
        articleState = articleState,
        campaignName = campaignName,
        isCancelable = isCancelable,
        deliveryDateFrom = deliveryDateFrom,
        deliveryDateTo = deliveryDateTo,
        returnability = returnability,
        cancellationDetails = cancellationDetails,
        media = media
    )
  }

  /**
   * A null value is rejected with a NullPointerException; callers that need to write null wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: OrderArticleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key, including those whose property is null. Whether a null property still
    // produces a key depends on the delegate and on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value.size)
    writer.name("config_sku")
    nullableStringAdapter.toJson(writer, value.configSku)
    writer.name("campaign_id")
    nullableStringAdapter.toJson(writer, value.campaignId)
    writer.name("gross_retail_price")
    nullableMoneyResponseAdapter.toJson(writer, value.grossRetailPrice)
    writer.name("gross_discounted_price")
    nullableMoneyResponseAdapter.toJson(writer, value.grossDiscountedPrice)
    writer.name("gross_discount")
    nullableMoneyResponseAdapter.toJson(writer, value.grossDiscount)
    writer.name("tax")
    nullableMoneyResponseAdapter.toJson(writer, value.tax)
    writer.name("tax_rate")
    nullableDoubleAdapter.toJson(writer, value.taxRate)
    writer.name("images")
    nullableListOfStringAdapter.toJson(writer, value.images)
    // JSON keys differ from property names here (articleState is written as "item_state"), so
    // these names must match the options table for a round trip to restore the same object.
    writer.name("item_state")
    nullableOrderArticleStateAdapter.toJson(writer, value.articleState)
    writer.name("campaign_name")
    nullableStringAdapter.toJson(writer, value.campaignName)
    writer.name("is_cancellable")
    nullableBooleanAdapter.toJson(writer, value.isCancelable)
    writer.name("delivery_date_from")
    nullableStringAdapter.toJson(writer, value.deliveryDateFrom)
    writer.name("delivery_date_to")
    nullableStringAdapter.toJson(writer, value.deliveryDateTo)
    writer.name("returnability")
    nullableReturnabilityAdapter.toJson(writer, value.returnability)
    writer.name("cancellation_details")
    nullableOrderArticleCancellationDetailsResponseAdapter.toJson(writer, value.cancellationDetails)
    writer.name("media")
    nullableListOfOrderArticleResponseMediaAdapter.toJson(writer, value.media)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 42 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(",
    // 20 for "OrderArticleResponse" and 1 for ")".
    return buildString(42) { append("GeneratedJsonAdapter(OrderArticleResponse)") }
  }
}
