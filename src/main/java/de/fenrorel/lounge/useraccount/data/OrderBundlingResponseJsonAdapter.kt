/*
 * Moshi adapter that reads and writes OrderBundlingResponse under the JSON names status and
 * active_for. fromJson records in mask0 which fields it saw. When both are present it calls the
 * Kotlin constructor directly; otherwise it goes through the defaults constructor, so absent
 * fields take their declared defaults. An explicit JSON null for either field throws, and toJson
 * always writes both fields.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBundlingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBundlingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "active_for")
  private val orderBundlingStatusResponseAdapter: JsonAdapter<OrderBundlingStatusResponse> =
      moshi.adapter(OrderBundlingStatusResponse::class.java, emptySet(), "status")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "remainingMinutes")

  /**
   * Defaults constructor, looked up by reflection once and then reused; volatile so other threads
   * see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<OrderBundlingResponse>? = null

  override fun fromJson(reader: JsonReader): OrderBundlingResponse? {
    var status: OrderBundlingStatusResponse? = null
    var remainingMinutes: Int? = 0
    // Starts with all bits set; bit 0 is cleared when status is read and bit 1 when active_for is
    // read, and each bit still set tells the defaults constructor to use that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = orderBundlingStatusResponseAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          remainingMinutes = intAdapter.fromJson(reader)
          if (remainingMinutes == null) {
            throw Util.unexpectedNull("remainingMinutes", "active_for", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both fields were read. Example: only status present leaves
    // 0xfffffffe, with bit 1 still set, so remainingMinutes becomes 0.
    return if (mask0 == 0xfffffffc.toInt()) {
      OrderBundlingResponse(
          status = status!!,
          remainingMinutes = remainingMinutes!!
      )
    } else {
      val localConstructor: Constructor<OrderBundlingResponse>? = this.constructorRef
          ?: OrderBundlingResponse::class.java.getDeclaredConstructor(OrderBundlingStatusResponse::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
          status,
          remainingMinutes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderBundlingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    orderBundlingStatusResponseAdapter.toJson(writer, value_.status)
    writer.name("active_for")
    intAdapter.toJson(writer, value_.remainingMinutes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderBundlingResponse)"
}
