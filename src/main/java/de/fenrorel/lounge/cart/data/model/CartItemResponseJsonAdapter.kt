package de.fenrorel.lounge.cart.data.model

import A8.f_2
import app.util3.HashUtils
import de.fenrorel.lounge.article.data.model.ArticlePlusBenefitResponse
import java.lang.reflect.Constructor
import y8.G_2
import y8.L_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

/**
 * Maps a cart item JSON object to CartItemResponse and back. Each constructor parameter that has a
 * default value gets one bit in the field mask. Its position matches the key's index in options.
 */
public class CartItemResponseJsonAdapter(moshi: G_2) : o_2<CartItemResponse>() {
  /**
   * The index of each key is the branch number in fromJson, so reordering this list means
   * renumbering every branch. Three keys differ from their property names: "nameShop" fills
   * storeName, "delivery_promise" fills deliveryPromise and "media" fills mediaList.
   */
  private val options: s_2 = s_2.a("configSku", "simpleSku", "campaignCode",
      "price", "size", "imageUrl", "nameCategoryTag", "nameColor", "nameShop", "brand",
      "brandCode", "eventName", "sizeType", "plusBenefit", "delivery_promise", "gender",
      "eventOptions", "deliveryDateFrom", "deliveryDateTo", "status", "media")

  private val stringAdapter: o_2<String> = moshi.c(String::class.java, emptySet(),
      "configSku")

  private val itemPriceAdapter: o_2<ItemPrice> = moshi.c(ItemPrice::class.java,
      emptySet(), "price")

  private val nullableStringAdapter: o_2<String?> = moshi.c(String::class.java,
      emptySet(), "imageUrl")

  private val nullableArticlePlusBenefitResponseAdapter:
      o_2<ArticlePlusBenefitResponse?> = moshi.c(ArticlePlusBenefitResponse::class.java,
      emptySet(), "plusBenefit")

  private val nullableCartItemDeliveryPromiseAdapter:
      o_2<CartItemDeliveryPromise?> = moshi.c(CartItemDeliveryPromise::class.java,
      emptySet(), "deliveryPromise")

  private val listOfStringAdapter: o_2<List<String>> =
      moshi.c(L_2.f(List::class.java, String::class.java),
      emptySet(), "gender")

  private val nullableCartEventOptionsAdapter: o_2<CartEventOptions?> =
      moshi.c(CartEventOptions::class.java, emptySet(), "eventOptions")

  private val nullableLongAdapter: o_2<Long?> = moshi.c(Long::class.javaObjectType,
      emptySet(), "deliveryDateFrom")

  private val nullableCartItemStatusAdapter: o_2<CartItemStatus?> =
      moshi.c(CartItemStatus::class.java, emptySet(), "status")

  private val nullableListOfCartItemResponseMediaAdapter:
      o_2<List<CartItemResponseMedia>?> =
      moshi.c(L_2.f(List::class.java,
      CartItemResponseMedia::class.java), emptySet(), "mediaList")

  @Volatile
  private var constructorRef: Constructor<CartItemResponse>? = null

  /**
   * If a key appears twice, the later value overwrites the earlier one. An unknown key is skipped
   * with its value.
   */
  override fun fromJson(reader: t_2): CartItemResponse {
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
    // Starts with all bits set. A bit is cleared only when its key is present, so a set bit tells
    // the constructor to use that parameter's default.
    var mask0 = -1

    reader.g()
    while (reader.p()) {
      when (reader.p0(options)) {
        0 -> {
          // An explicit JSON null for a required key throws here, while the object is still being
          // read. A missing key throws only after the object ends.
          configSku = stringAdapter.fromJson(reader) ?: throw
              f_2.l("configSku", "configSku", reader)
        }
        1 -> {
          simpleSku = stringAdapter.fromJson(reader) ?: throw
              f_2.l("simpleSku", "simpleSku", reader)
        }
        2 -> {
          campaignCode = stringAdapter.fromJson(reader) ?: throw
              f_2.l("campaignCode", "campaignCode", reader)
        }
        3 -> {
          price = itemPriceAdapter.fromJson(reader) ?: throw
              f_2.l("price", "price", reader)
        }
        4 -> {
          size = stringAdapter.fromJson(reader) ?: throw
              f_2.l("size", "size", reader)
        }
        5 -> {
          // A nullable key without a default value needs no mask bit. When it is absent, the
          // property stays null.
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          nameCategoryTag = stringAdapter.fromJson(reader) ?: throw
              f_2.l("nameCategoryTag", "nameCategoryTag", reader)
        }
        7 -> {
          nameColor = stringAdapter.fromJson(reader) ?: throw
              f_2.l("nameColor", "nameColor", reader)
        }
        8 -> {
          storeName = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          brand = stringAdapter.fromJson(reader) ?: throw
              f_2.l("brand", "brand", reader)
        }
        10 -> {
          brandCode = stringAdapter.fromJson(reader) ?: throw
              f_2.l("brandCode", "brandCode", reader)
        }
        11 -> {
          eventName = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          sizeType = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          // The bit is cleared even when the value is null. An explicit null therefore gives the
          // property null instead of its default.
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
          // gender may be absent, which lets its default apply. A JSON null is rejected, though,
          // because the list type is non-null.
          gender = listOfStringAdapter.fromJson(reader) ?: throw
              f_2.l("gender", "gender", reader)

          // $mask = $mask and (1 shl 15).inv()
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // eventOptions has no mask bit, unlike its neighbours, so an absent key always means
          // null here.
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
          reader.r0()
          reader.s0()
        }
      }
    }
    reader.k()
    // The value 0xffe11fff is -1 with bits 13–15 and 17–20 cleared, meaning all seven defaulted
    // keys were read. In that case the plain constructor is called. If "status" is missing, bit 19
    // stays set, the mask is 0xffe91fff, and the reflective path is taken.
    if (mask0 == 0xffe11fff.toInt()) {
      // gender was set in the loop whenever bit 15 is clear, so the cast cannot see null here.
      return CartItemResponse(
          configSku = configSku ?: throw
              f_2.f("configSku", "configSku", reader),
          simpleSku = simpleSku ?: throw
              f_2.f("simpleSku", "simpleSku", reader),
          campaignCode = campaignCode ?: throw
              f_2.f("campaignCode", "campaignCode", reader),
          price = price ?: throw f_2.f("price", "price", reader),
          size = size ?: throw f_2.f("size", "size", reader),
          imageUrl = imageUrl,
          nameCategoryTag = nameCategoryTag ?: throw
              f_2.f("nameCategoryTag", "nameCategoryTag", reader),
          nameColor = nameColor ?: throw
              f_2.f("nameColor", "nameColor", reader),
          storeName = storeName,
          brand = brand ?: throw f_2.f("brand", "brand", reader),
          brandCode = brandCode ?: throw
              f_2.f("brandCode", "brandCode", reader),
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
      // and a trailing f_2.c slot that receives null. Null is passed for absent defaulted values,
      // and their set mask bits make the constructor use the defaults.
      @Suppress("UNCHECKED_CAST")
      return this.constructorRef ?: CartItemResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, ItemPrice::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ArticlePlusBenefitResponse::class.java,
          CartItemDeliveryPromise::class.java, List::class.java, CartEventOptions::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, CartItemStatus::class.java,
          List::class.java, Int::class.javaPrimitiveType, f_2.c
      ).also { this.constructorRef = it }.newInstance(
          configSku ?: throw f_2.f("configSku", "configSku", reader),
          simpleSku ?: throw f_2.f("simpleSku", "simpleSku", reader),
          campaignCode ?: throw
              f_2.f("campaignCode", "campaignCode", reader),
          price ?: throw f_2.f("price", "price", reader),
          size ?: throw f_2.f("size", "size", reader),
          imageUrl, nameCategoryTag ?: throw
              f_2.f("nameCategoryTag", "nameCategoryTag", reader),
          nameColor ?: throw f_2.f("nameColor", "nameColor", reader),
          storeName,
          brand ?: throw f_2.f("brand", "brand", reader), brandCode ?:
              throw f_2.f("brandCode", "brandCode", reader), eventName,
          sizeType, plusBenefitLabel, deliveryPromise, gender, eventOptions,
          deliveryDateFrom, deliveryDateTo, status, mediaList, mask0,
          null
      )
    }
  }

  /**
   * Every key is written, nullable ones included, in the same order as options. A null value_ is
   * rejected, so callers that hold a nullable value must wrap the adapter.
   */
  override fun toJson(writer: z_2, value_: CartItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.r("configSku")
    stringAdapter.toJson(writer, value_.configSku)
    writer.r("simpleSku")
    stringAdapter.toJson(writer, value_.simpleSku)
    writer.r("campaignCode")
    stringAdapter.toJson(writer, value_.campaignCode)
    writer.r("price")
    itemPriceAdapter.toJson(writer, value_.price)
    writer.r("size")
    stringAdapter.toJson(writer, value_.size)
    writer.r("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.r("nameCategoryTag")
    stringAdapter.toJson(writer, value_.nameCategoryTag)
    writer.r("nameColor")
    stringAdapter.toJson(writer, value_.nameColor)
    // storeName is written back under the JSON name "nameShop", so a round trip keeps the key that
    // was read.
    writer.r("nameShop")
    nullableStringAdapter.toJson(writer, value_.storeName)
    writer.r("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.r("brandCode")
    stringAdapter.toJson(writer, value_.brandCode)
    writer.r("eventName")
    nullableStringAdapter.toJson(writer, value_.eventName)
    writer.r("sizeType")
    nullableStringAdapter.toJson(writer, value_.sizeType)
    writer.r("plusBenefit")
    nullableArticlePlusBenefitResponseAdapter.toJson(writer, value_.plusBenefit)
    writer.r("delivery_promise")
    nullableCartItemDeliveryPromiseAdapter.toJson(writer, value_.deliveryPromise)
    writer.r("gender")
    listOfStringAdapter.toJson(writer, value_.gender)
    writer.r("eventOptions")
    nullableCartEventOptionsAdapter.toJson(writer, value_.eventOptions)
    writer.r("deliveryDateFrom")
    nullableLongAdapter.toJson(writer, value_.deliveryDateFrom)
    writer.r("deliveryDateTo")
    nullableLongAdapter.toJson(writer, value_.deliveryDateTo)
    writer.r("status")
    nullableCartItemStatusAdapter.toJson(writer, value_.status)
    writer.r("media")
    nullableListOfCartItemResponseMediaAdapter.toJson(writer, value_.mediaList)
    writer.l()
  }

  /**
   * The first argument equals the length of the string that follows: 21 + 16 + 1 = 38.
   */
  override fun toString(): String = HashUtils.newBuilderWith(38, "GeneratedJsonAdapter(CartItemResponse)")
}
