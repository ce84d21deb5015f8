/*
 * Reads and writes WebViewEcommerceData, the top of a nested chain in which each level delegates
 * its one key to the next adapter. For example,
 * {"ecommerce":{"checkout":{"products":[{"id":"A1","quantity":"3"}]}}} is parsed level by level.
 * toProductTrackingList then yields one entry with sku A1 and quantity 3. Unknown keys at this
 * level are skipped. A missing "ecommerce" key routes construction through a cached reflective
 * default-argument constructor.
 */
package de.fenrorel.lounge.tracking.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WebViewEcommerceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebViewEcommerceData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ecommerce")

  /**
   * Moshi supplies the adapter for Ecommerce, which in turn obtains one for CheckoutData.
   */
  private val ecommerceAdapter: JsonAdapter<Ecommerce?> = moshi.adapter(Ecommerce::class.java,
      emptySet(), "ecommerce")

  @Volatile
  private var constructor: Constructor<WebViewEcommerceData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WebViewEcommerceData)"

  override fun fromJson(reader: JsonReader): WebViewEcommerceData? {
    reader.beginObject()
    var ecommerce: Ecommerce? = null
    // Bit 0 records whether "ecommerce" still needs its declared default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ecommerce = ecommerceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffffe only if "ecommerce" was present, allowing a plain constructor call.
    if (mask0 == 0xfffffffe.toInt()) {
      return WebViewEcommerceData(
          ecommerce = ecommerce
      )
    }
    val localConstructor = this.constructor
    if (localConstructor == null) {
      // The synthetic signature is the field type, an Int mask and DefaultConstructorMarker,
      // matching the newInstance arguments below.
      constructor = WebViewEcommerceData::class.java.getDeclaredConstructor(Ecommerce::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
    }
    return constructor!!.newInstance(ecommerce, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: WebViewEcommerceData?) {
    // Writing a null top-level value is rejected here, and the exception message points callers to
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ecommerce")
    ecommerceAdapter.toJson(writer, value_.ecommerce)
    writer.endObject()
  }
}
