/*
 * Converts cart item JSON objects to CartItemResponse and back through Moshi, handing each
 * property's value to a per-type adapter built once in the constructor. fromJson matches keys by
 * their position in options and collects values into local nullable variables. It rejects explicit
 * nulls for required properties and tracks in a bit mask which defaulted properties were present.
 * When every one of those was present it calls the constructor directly; otherwise it reflectively
 * calls the defaults-aware constructor and caches it in constructorRef. toJson writes all 21
 * properties in a fixed order under the same JSON keys that fromJson reads.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.article.data.model.ArticlePlusBenefitResponse
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class CartItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemResponse>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering or
   * inserting a name means renumbering those branches and their mask bits. Three JSON keys differ
   * from the Kotlin names: delivery_promise fills deliveryPromise, nameShop fills the storeName
   * local, and media fills mediaList.
   */
  private val options: Options = Options.of("configSku", "simpleSku", "campaignCode",
      "price", "size", "imageUrl", "nameCategoryTag", "nameColor", "nameShop", "brand",
      "brandCode", "eventName", "sizeType", "plusBenefit", "delivery_promise", "gender",
      "eventOptions", "deliveryDateFrom", "deliveryDateTo", "status", "media")

  /**
   * The last argument of each moshi.adapter call only names the property in error messages. This
   * one stringAdapter serves every required string key, and nullableStringAdapter serves every
   * optional one.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "configSku")

  private val itemPriceAdapter: JsonAdapter<ItemPrice> = moshi.adapter(ItemPrice::class.java,
      emptySet(), "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableArticlePlusBenefitResponseAdapter:
      JsonAdapter<ArticlePlusBenefitResponse?> = moshi.adapter(ArticlePlusBenefitResponse::class.java,
      emptySet(), "plusBenefit")

  private val nullableCartItemDeliveryPromiseAdapter:
      JsonAdapter<CartItemDeliveryPromise?> = moshi.adapter(CartItemDeliveryPromise::class.java,
      emptySet(), "deliveryPromise")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "gender")

  private val nullableCartEventOptionsAdapter: JsonAdapter<CartEventOptions?> =
      moshi.adapter(CartEventOptions::class.java, emptySet(), "eventOptions")

  /**
   * Long::class.javaObjectType requests the boxed java.lang.Long, so a JSON null is returned as
   * null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deliveryDateFrom")

  private val nullableCartItemStatusAdapter: JsonAdapter<CartItemStatus?> =
      moshi.adapter(CartItemStatus::class.java, emptySet(), "status")

  private val nullableListOfCartItemResponseMediaAdapter:
      JsonAdapter<List<CartItemResponseMedia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartItemResponseMedia::class.java), emptySet(), "mediaList")

  @Volatile
  private var constructorRef: Constructor<CartItemResponse>? = null

  override fun fromJson(reader: JsonReader): CartItemResponse {
    var configSku: String? = null
    var simpleSku: String? = null
    var campaignCode: String? = null
    var price: ItemPrice? = null
    var size: String? = null
    var imageUrl: String? = null
    var nameCategoryTag: String? = null
    var nameColor: String? = null
    var storeName: String? = null
    var brand: String? = null
    var brandCode: String? = null
    var eventName: String? = null
    var sizeType: String? = null
    var plusBenefitLabel: ArticlePlusBenefitResponse? = null
    var deliveryPromise: CartItemDeliveryPromise? = null
    var gender: List<String>? = null
    var eventOptions: CartEventOptions? = null
    var deliveryDateFrom: Long? = null
    var deliveryDateTo: Long? = null
    var status: CartItemStatus? = null
    var mediaList: List<CartItemResponseMedia>? = null
    // mask0 starts with all 32 bits set. Each branch for a defaulted property clears bit n for
    // options index n, so a bit still set after the loop means that key was absent.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for a key not in options; a repeated
      // key runs its branch again and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // A required key holding JSON null throws via Util.unexpectedNull here, while a required
          // key that is absent leaves its local null and is caught only after the loop by
          // Util.missingProperty.
          configSku = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("configSku", "configSku", reader)
        }
        1 -> {
          simpleSku = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("simpleSku", "simpleSku", reader)
        }
        2 -> {
          campaignCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("campaignCode", "campaignCode", reader)
        }
        3 -> {
          price = itemPriceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("price", "price", reader)
        }
        4 -> {
          size = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("size", "size", reader)
        }
        5 -> {
          // Optional strings accept JSON null and clear no mask bit, so an absent key and an
          // explicit null give the same result.
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          nameCategoryTag = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nameCategoryTag", "nameCategoryTag", reader)
        }
        7 -> {
          nameColor = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nameColor", "nameColor", reader)
        }
        8 -> {
          storeName = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          brand = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("brand", "brand", reader)
        }
        10 -> {
          brandCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("brandCode", "brandCode", reader)
        }
        11 -> {
          eventName = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          sizeType = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          // plusBenefit is nullable yet clears bit 13, which lets the constructor tell an explicit
          // null (bit cleared, null kept) from an absent key (bit set, default used).
          plusBenefitLabel = nullableArticlePlusBenefitResponseAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          deliveryPromise = nullableCartItemDeliveryPromiseAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 14).inv()
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // gender must not be null when present, but it still clears bit 15, so an absent gender
          // is filled from the constructor default instead of raising missingProperty.
          gender = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("gender", "gender", reader)

          // $mask = $mask and (1 shl 15).inv()
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // eventOptions clears no bit, so it is passed to the constructor exactly as read, null
          // when absent, on both paths.
          eventOptions = nullableCartEventOptionsAdapter.fromJson(reader)
        }
        17 -> {
          deliveryDateFrom = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 17).inv()
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          deliveryDateTo = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 18).inv()
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          status = nullableCartItemStatusAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 19).inv()
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          mediaList = nullableListOfCartItemResponseMediaAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 20).inv()
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any missingProperty check runs, so a missing required
    // key is reported only after reading to the closing brace.
    reader.endObject()
    // 0xffe11fff is -1 with bits 13, 14, 15, 17, 18, 19 and 20 cleared, meaning every defaulted
    // key was present. For example, with status absent, bit 19 stays set, mask0 is 0xffe91fff, and
    // the else branch runs. That branch looks up the constructor only once and then passes mask0
    // plus a null marker. Required values are checked with missingProperty on both paths.
    if (mask0 == 0xffe11fff.toInt()) {
      // Calling the constructor directly avoids reflection. gender is cast without a null check
      // because reaching this branch means bit 15 was cleared, which happens only after a non-null
      // gender was read.
      return CartItemResponse(
          configSku = configSku ?: throw
              Util.missingProperty("configSku", "configSku", reader),
          simpleSku = simpleSku ?: throw
              Util.missingProperty("simpleSku", "simpleSku", reader),
          campaignCode = campaignCode ?: throw
              Util.missingProperty("campaignCode", "campaignCode", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          size = size ?: throw Util.missingProperty("size", "size", reader),
          imageUrl = imageUrl,
          nameCategoryTag = nameCategoryTag ?: throw
              Util.missingProperty("nameCategoryTag", "nameCategoryTag", reader),
          nameColor = nameColor ?: throw
              Util.missingProperty("nameColor", "nameColor", reader),
          nameShop = storeName,
          brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
          brandCode = brandCode ?: throw
              Util.missingProperty("brandCode", "brandCode", reader),
          eventName = eventName,
          sizeType = sizeType,
          plusBenefit = plusBenefitLabel,
          deliveryPromise = deliveryPromise,
          gender = gender as List<String>,
          eventOptions = eventOptions,
          deliveryDateFrom = deliveryDateFrom,
          deliveryDateTo = deliveryDateTo,
          status = status,
          mediaList = mediaList
      )
    } else {
      // The parameter list must match the primary constructor in order, followed by the int mask
      // and a trailing Util.DEFAULT_CONSTRUCTOR_MARKER slot that receives null. Null is passed for absent defaulted values,
      // and their set mask bits make the constructor use the defaults.
      @Suppress("UNCHECKED_CAST")
      return (this.constructorRef ?: CartItemResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, ItemPrice::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ArticlePlusBenefitResponse::class.java,
          CartItemDeliveryPromise::class.java, List::class.java, CartEventOptions::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, CartItemStatus::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }).newInstance(
          configSku ?: throw Util.missingProperty("configSku", "configSku", reader),
          simpleSku ?: throw Util.missingProperty("simpleSku", "simpleSku", reader),
          campaignCode ?: throw
              Util.missingProperty("campaignCode", "campaignCode", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          size ?: throw Util.missingProperty("size", "size", reader),
          imageUrl, nameCategoryTag ?: throw
              Util.missingProperty("nameCategoryTag", "nameCategoryTag", reader),
          nameColor ?: throw Util.missingProperty("nameColor", "nameColor", reader),
          storeName,
          brand ?: throw Util.missingProperty("brand", "brand", reader), brandCode ?:
              throw Util.missingProperty("brandCode", "brandCode", reader), eventName,
          sizeType, plusBenefitLabel, deliveryPromise, gender, eventOptions,
          deliveryDateFrom, deliveryDateTo, status, mediaList, mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers that need nulls use nullSafe().
   * Nullable properties go through the nullable adapters, and whether their nulls appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CartItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configSku")
    stringAdapter.toJson(writer, value_.configSku)
    writer.name("simpleSku")
    stringAdapter.toJson(writer, value_.simpleSku)
    writer.name("campaignCode")
    stringAdapter.toJson(writer, value_.campaignCode)
    writer.name("price")
    itemPriceAdapter.toJson(writer, value_.price)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("nameCategoryTag")
    stringAdapter.toJson(writer, value_.nameCategoryTag)
    writer.name("nameColor")
    stringAdapter.toJson(writer, value_.nameColor)
    writer.name("nameShop")
    nullableStringAdapter.toJson(writer, value_.nameShop)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("brandCode")
    stringAdapter.toJson(writer, value_.brandCode)
    writer.name("eventName")
    nullableStringAdapter.toJson(writer, value_.eventName)
    writer.name("sizeType")
    nullableStringAdapter.toJson(writer, value_.sizeType)
    writer.name("plusBenefit")
    nullableArticlePlusBenefitResponseAdapter.toJson(writer, value_.plusBenefit)
    // Written under the snake_case key that fromJson's options expect, not under the property
    // name.
    writer.name("delivery_promise")
    nullableCartItemDeliveryPromiseAdapter.toJson(writer, value_.deliveryPromise)
    writer.name("gender")
    listOfStringAdapter.toJson(writer, value_.gender)
    writer.name("eventOptions")
    nullableCartEventOptionsAdapter.toJson(writer, value_.eventOptions)
    writer.name("deliveryDateFrom")
    nullableLongAdapter.toJson(writer, value_.deliveryDateFrom)
    writer.name("deliveryDateTo")
    nullableLongAdapter.toJson(writer, value_.deliveryDateTo)
    writer.name("status")
    nullableCartItemStatusAdapter.toJson(writer, value_.status)
    writer.name("media")
    nullableListOfCartItemResponseMediaAdapter.toJson(writer, value_.mediaList)
    writer.endObject()
  }

  /**
   * The capacity 38 equals the length of the appended text.
   */
  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(CartItemResponse)") }
}
