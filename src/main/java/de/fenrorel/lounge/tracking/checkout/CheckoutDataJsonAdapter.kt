/*
 * Reads and writes CheckoutData through Moshi, handling only the "products" key and skipping any
 * other key. While reading, a bitmask records whether "products" appeared. If it did, the primary
 * constructor is called directly. If not, Kotlin's synthetic default-argument constructor is
 * looked up by reflection, cached in a volatile field and called so that the declared default
 * applies.
 */
package de.fenrorel.lounge.tracking.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CheckoutDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<List<Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "products")

  @Volatile
  private var constructor: Constructor<CheckoutData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutData)"

  override fun fromJson(reader: JsonReader): CheckoutData? {
    reader.beginObject()
    var products: List<Map<String, String>>? = null
    // All bits start set, and bit 0 set means "use the default for products".
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          products = productsAdapter.fromJson(reader)
          // Clearing bit 0 marks products as supplied, even if the value read was JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffffe only when products was seen; for input {} the mask stays -1 and the
    // reflective path below runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return CheckoutData(
          products = products
      )
    }
    val localConstructor = this.constructor
    if (localConstructor == null) {
      // The synthetic constructor takes the value, the default mask and a marker; with bit 0 of
      // the mask set, Kotlin ignores the passed null and uses the declared default.
      constructor = CheckoutData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
    }
    return constructor!!.newInstance(products, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
