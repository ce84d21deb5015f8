/*
 * Reads and writes Ecommerce through Moshi, handling only the "checkout" key and delegating its
 * object to the adapter resolved for CheckoutData. The presence of that key is tracked in a
 * bitmask. A present key leads to a direct constructor call. An absent key leads to a cached,
 * reflectively found default-argument constructor.
 */
package de.fenrorel.lounge.tracking.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EcommerceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Ecommerce>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkout")

  /**
   * Nested checkout objects are parsed by whichever adapter Moshi resolves for CheckoutData, so
   * product parsing rules live there.
   */
  private val checkoutAdapter: JsonAdapter<CheckoutData?> = moshi.adapter(CheckoutData::class.java,
      emptySet(), "checkout")

  @Volatile
  private var constructor: Constructor<Ecommerce>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Ecommerce)"

  override fun fromJson(reader: JsonReader): Ecommerce? {
    reader.beginObject()
    var checkout: CheckoutData? = null
    // Bit 0 stays set until "checkout" is read, meaning the default should be used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          checkout = checkoutAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // The mask reaches 0xfffffffe only after "checkout" was read; otherwise the default-argument
    // constructor below is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return Ecommerce(
          checkout = checkout
      )
    }
    val localConstructor = this.constructor
    if (localConstructor == null) {
      // The lookup result is stored in the volatile field and reused on later calls; the trailing
      // null fills the marker parameter.
      constructor = Ecommerce::class.java.getDeclaredConstructor(CheckoutData::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
    }
    return constructor!!.newInstance(checkout, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Ecommerce?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkout")
    checkoutAdapter.toJson(writer, value_.checkout)
    writer.endObject()
  }
}
