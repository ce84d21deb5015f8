package de.fenrorel.lounge.cart.data.model

import A8.f_2
import app.util3.HashUtils
import java.lang.reflect.Constructor
import y8.G_2
import y8.o_2
import y8.s_2
import y8.t_2
import y8.z_2

/**
 * Reads "grossRetailPrice" into salePrice and "suggestedRetailPrice" into originalPrice. Both are
 * required ints.
 */
public class CartPriceJsonAdapter(moshi: G_2) : o_2<CartPrice>() {
  private val options: s_2 = s_2.a("grossRetailPrice", "suggestedRetailPrice",
      "discountPercent")

  /**
   * The primitive int adapter is used for both required prices. A JSON null or a missing key
   * throws, with errors naming both the property and the JSON key.
   */
  private val intAdapter: o_2<Int> = moshi.c(Int::class.javaPrimitiveType!!,
      emptySet(), "salePrice")

  private val nullableIntAdapter: o_2<Int?> = moshi.c(Int::class.javaObjectType,
      emptySet(), "discountPercentage")

  @Volatile
  private var constructorRef: Constructor<CartPrice>? = null

  override fun fromJson(reader: t_2): CartPrice {
    var salePrice: Int? = null
    var originalPrice: Int? = null
    var discountPercentage: Int? = null
    // Only bit 2 is ever cleared, and only for "discountPercent".
    var mask0 = -1

    reader.g()
    while (reader.p()) {
      when (reader.p0(options)) {
        0 -> {
          salePrice = intAdapter.fromJson(reader) ?: throw
              f_2.l("salePrice", "grossRetailPrice", reader)
        }
        1 -> {
          originalPrice = intAdapter.fromJson(reader) ?: throw
              f_2.l("originalPrice", "suggestedRetailPrice", reader)
        }
        2 -> {
          // An explicit null clears the bit, so discountPercentage becomes null directly rather
          // than through its default.
          discountPercentage = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.r0()
          reader.s0()
        }
      }
    }
    reader.k()
    // The value 0xfffffffb is -1 with bit 2 cleared, meaning "discountPercent" was present.
    // Otherwise the reflective constructor applies the default.
    if (mask0 == 0xfffffffb.toInt()) {
      return CartPrice(
          salePrice = salePrice ?: throw
              f_2.f("salePrice", "grossRetailPrice", reader),
          originalPrice = originalPrice ?: throw
              f_2.f("originalPrice", "suggestedRetailPrice", reader),
          discountPercentage = discountPercentage
      )
    } else {
      // The parameters are (int, int, Integer) in declaration order, then the int mask and a
      // trailing f_2.c slot passed as null.
      @Suppress("UNCHECKED_CAST")
      return this.constructorRef ?: CartPrice::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, f_2.c
      ).also { this.constructorRef = it }.newInstance(
          salePrice ?: throw
              f_2.f("salePrice", "grossRetailPrice", reader),
          originalPrice ?: throw
              f_2.f("originalPrice", "suggestedRetailPrice", reader),
          discountPercentage, mask0,
          null
      )
    }
  }

  override fun toJson(writer: z_2, value_: CartPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.r("grossRetailPrice")
    intAdapter.toJson(writer, value_.salePrice)
    writer.r("suggestedRetailPrice")
    intAdapter.toJson(writer, value_.originalPrice)
    writer.r("discountPercent")
    nullableIntAdapter.toJson(writer, value_.discountPercentage)
    writer.l()
  }

  /**
   * 31 is the string's length: 21 + 9 + 1.
   */
  override fun toString(): String = HashUtils.newBuilderWith(31, "GeneratedJsonAdapter(CartPrice)")
}
