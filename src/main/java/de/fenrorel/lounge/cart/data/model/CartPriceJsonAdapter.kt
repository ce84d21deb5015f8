/*
 * Converts CartPrice to and from JSON, mapping grossRetailPrice, suggestedRetailPrice and
 * discountPercent onto salePrice, originalPrice and discountPercentage. fromJson requires both
 * prices to be present and non-null. A one-bit mask records whether discountPercent appeared: if
 * it did, the constructor is called directly; otherwise a cached reflective constructor applies
 * the default.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class CartPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CartPrice>() {
  private val options: Options = Options.of("grossRetailPrice", "suggestedRetailPrice",
      "discountPercent")

  /**
   * The primitive int adapter rejects JSON null, which the branches below turn into an
   * unexpectedNull error naming both the property and its JSON key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "salePrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discountPercentage")

  @Volatile
  private var constructorRef: Constructor<CartPrice>? = null

  override fun fromJson(reader: JsonReader): CartPrice {
    var salePrice: Int? = null
    var originalPrice: Int? = null
    var discountPercentage: Int? = null
    // Only bit 2, for options index 2 (discountPercent), is ever cleared; every other bit stays
    // set.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          salePrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("salePrice", "grossRetailPrice", reader)
        }
        1 -> {
          originalPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("originalPrice", "suggestedRetailPrice", reader)
        }
        2 -> {
          // An explicit null still clears bit 2, so null is kept as read. Because the default is
          // also null, both paths give the same value here.
          discountPercentage = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with bit 2 cleared. For example,
    // {"grossRetailPrice":1999,"suggestedRetailPrice":2999} leaves mask0 at -1. The reflective
    // branch then passes null with bit 2 set, and the constructor uses the default.
    if (mask0 == 0xfffffffb.toInt()) {
      return CartPrice(
          salePrice = salePrice ?: throw
              Util.missingProperty("salePrice", "grossRetailPrice", reader),
          originalPrice = originalPrice ?: throw
              Util.missingProperty("originalPrice", "suggestedRetailPrice", reader),
          discountPercentage = discountPercentage
      )
    } else {
      // The parameters are (int, int, Integer) in declaration order, then the int mask and a
      // trailing Util.DEFAULT_CONSTRUCTOR_MARKER slot passed as null.
      @Suppress("UNCHECKED_CAST")
      return (this.constructorRef ?: CartPrice::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }).newInstance(
          salePrice ?: throw
              Util.missingProperty("salePrice", "grossRetailPrice", reader),
          originalPrice ?: throw
              Util.missingProperty("originalPrice", "suggestedRetailPrice", reader),
          discountPercentage, mask0,
          null
      )
    }
  }

  /**
   * A null CartPrice throws; otherwise all three keys are written, including discountPercent when
   * its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: CartPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grossRetailPrice")
    intAdapter.toJson(writer, value_.salePrice)
    writer.name("suggestedRetailPrice")
    intAdapter.toJson(writer, value_.originalPrice)
    writer.name("discountPercent")
    nullableIntAdapter.toJson(writer, value_.discountPercentage)
    writer.endObject()
  }

  /**
   * The capacity 31 equals the length of the appended text.
   */
  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(CartPrice)") }
}
