/*
 * Maps an order article's JSON object to OrderArticle and back, with one hand-written branch per
 * key. fromJson reads the 18 known keys into typed locals and builds OrderArticle with named
 * arguments once the object ends. toJson writes the same keys in the same order. Each value type
 * has one child adapter, taken from Moshi at construction and shared by every key of that type.
 * The nested cancellation_details object is handed to the adapter Moshi finds for
 * OrderArticleCancellationDetails.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.fenrorel.lounge.data.rest.json.Money

class OrderArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderArticle>() {
  /**
   * selectName returns an index into this list, and the when in fromJson depends on it. For
   * example, "tax_rate" is index 9 and fills doubleValue9, and "item_state" is index 11 and fills
   * the articleState local. Inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "size",
      "config_sku",
      "campaign_id",
      "gross_retail_price",
      "gross_discounted_price",
      "gross_discount",
      "tax",
      "tax_rate",
      "images",
      "item_state",
      "campaign_name",
      "is_cancellable",
      "delivery_date_from",
      "delivery_date_to",
      "returnability",
      "cancellation_details")

  /**
   * This one adapter handles all eight string keys. The last argument only names the field in
   * Moshi's lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by the four Money keys at indexes 5 to 8: retail price, discounted price, discount and
   * tax.
   */
  private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
      emptySet(), "grossRetailPrice")

  /**
   * The boxed Double type lets tax_rate be read and written as JSON null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "taxRate")

  /**
   * Built as a parameterized List<String> type, because a raw List class would not tell Moshi the
   * element type.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "images")

  private val articleStateAdapter: JsonAdapter<OrderArticleState?> =
      moshi.adapter(OrderArticleState::class.java, emptySet(), "articleState")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCancelable")

  private val returnabilityAdapter: JsonAdapter<Returnability?> =
      moshi.adapter(Returnability::class.java, emptySet(), "returnability")

  /**
   * Moshi resolves this through its generated-adapter naming rule, so nested objects are parsed by
   * OrderArticleCancellationDetailsJsonAdapter.
   */
  private val cancellationDetailsAdapter: JsonAdapter<OrderArticleCancellationDetails?> =
      moshi.adapter(OrderArticleCancellationDetails::class.java, emptySet(),
          "cancellationDetails")

  override fun fromJson(reader: JsonReader): OrderArticle {
    var string0: String? = null
    var string1: String? = null
    var string2: String? = null
    var string3: String? = null
    var string4: String? = null
    var moneyValue5: Money? = null
    var moneyValue6: Money? = null
    var moneyValue7: Money? = null
    var moneyValue8: Money? = null
    var doubleValue9: Double? = null
    // Locals are numbered by key index, except list0, which holds index 10, images.
    var list0: List<String>? = null
    var orderArticleStateValue11: OrderArticleState? = null
    var string12: String? = null
    var booleanValue13: Boolean? = null
    var string14: String? = null
    var string15: String? = null
    var returnabilityValue16: Returnability? = null
    var orderArticleCancellationDetailsValue17: OrderArticleCancellationDetails? = null
    reader.beginObject()
    // Every value is consumed by exactly one branch, so the reader stays aligned for the next
    // name.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> string0 = stringAdapter.fromJson(reader)
        1 -> string1 = stringAdapter.fromJson(reader)
        2 -> string2 = stringAdapter.fromJson(reader)
        3 -> string3 = stringAdapter.fromJson(reader)
        4 -> string4 = stringAdapter.fromJson(reader)
        5 -> moneyValue5 = moneyAdapter.fromJson(reader)
        6 -> moneyValue6 = moneyAdapter.fromJson(reader)
        7 -> moneyValue7 = moneyAdapter.fromJson(reader)
        8 -> moneyValue8 = moneyAdapter.fromJson(reader)
        9 -> doubleValue9 = doubleAdapter.fromJson(reader)
        10 -> list0 = stringListAdapter.fromJson(reader)
        11 -> orderArticleStateValue11 = articleStateAdapter.fromJson(reader)
        12 -> string12 = stringAdapter.fromJson(reader)
        13 -> booleanValue13 = booleanAdapter.fromJson(reader)
        14 -> string14 = stringAdapter.fromJson(reader)
        15 -> string15 = stringAdapter.fromJson(reader)
        16 -> returnabilityValue16 = returnabilityAdapter.fromJson(reader)
        // A JSON null here leaves cancellationDetails null.
        17 -> orderArticleCancellationDetailsValue17 =
            cancellationDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped whole, including nested objects or arrays, so new server
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments tie each local to its property, so this order need not match the key list.
    // Any key not seen is passed as null.
    return OrderArticle(
        id = string0,
        			    name = string1,
        			    size = string2,
        			    configSku = string3,
        			    campaignId = string4,
        			    grossRetailPrice = moneyValue5,
        			    grossDiscountedPrice = moneyValue6,
        			    grossDiscount = moneyValue7,
        			    tax = moneyValue8,
        			    taxRate = doubleValue9,
        			    images = list0,
        			    articleState = orderArticleStateValue11,
        			    campaignName = string12,
        			    isCancelable = booleanValue13,
        			    deliveryDateFrom = string14,
        			    deliveryDateTo = string15,
        			    returnability = returnabilityValue16,
        			    cancellationDetails = orderArticleCancellationDetailsValue17
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderArticle?) {
    // Null is refused instead of written. A nullable slot needs this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, and property names are mapped back to their snake_case
    // keys. For example, configSku is written as "config_sku".
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("config_sku")
    stringAdapter.toJson(writer, value_.configSku)
    writer.name("campaign_id")
    stringAdapter.toJson(writer, value_.campaignId)
    writer.name("gross_retail_price")
    moneyAdapter.toJson(writer, value_.grossRetailPrice)
    writer.name("gross_discounted_price")
    moneyAdapter.toJson(writer, value_.grossDiscountedPrice)
    writer.name("gross_discount")
    moneyAdapter.toJson(writer, value_.grossDiscount)
    writer.name("tax")
    moneyAdapter.toJson(writer, value_.tax)
    writer.name("tax_rate")
    doubleAdapter.toJson(writer, value_.taxRate)
    writer.name("images")
    stringListAdapter.toJson(writer, value_.images)
    writer.name("item_state")
    articleStateAdapter.toJson(writer, value_.articleState)
    writer.name("campaign_name")
    stringAdapter.toJson(writer, value_.campaignName)
    writer.name("is_cancellable")
    booleanAdapter.toJson(writer, value_.isCancelable)
    writer.name("delivery_date_from")
    stringAdapter.toJson(writer, value_.deliveryDateFrom)
    writer.name("delivery_date_to")
    stringAdapter.toJson(writer, value_.deliveryDateTo)
    writer.name("returnability")
    returnabilityAdapter.toJson(writer, value_.returnability)
    writer.name("cancellation_details")
    // Delegates to the nested adapter, so the cancellation details appear as an inner object, or
    // as null when absent.
    cancellationDetailsAdapter.toJson(writer, value_.cancellationDetails)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable label when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(" + "OrderArticle" + ")"}
