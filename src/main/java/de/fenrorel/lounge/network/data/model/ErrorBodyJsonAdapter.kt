/*
 * Converts ErrorBody to and from JSON with Moshi, matching the three string fields by name and
 * writing them back in a fixed order. fromJson records in a bit mask which fields appeared. When
 * all three appeared, it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor through reflection, and it looks that constructor up once and caches it.
 */
package de.fenrorel.lounge.network.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorBody>() {
  /**
   * The order of these names sets the indices that selectName returns: message is 0, status is 1
   * and code is 2, and the when branches in fromJson rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message",
      "status",
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The cached defaults constructor. If two threads use it first at the same time, both may look
   * it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorBody>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorBody {
      var message: String? = null
      var status: String? = null
      var code: String? = null
      reader.beginObject()
      // Starts with every bit set. Each field that is read clears its own bit, so a bit still set
      // means that parameter takes its default value. A JSON null still clears the bit.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  message = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 0).inv()
              }
              1 -> {
                  status = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 1).inv()
              }
              2 -> {
                  code = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (1 shl 2).inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xfffffff8 has only the low three bits clear, which means all three fields appeared. If
      // only message appeared, mask0 is 0xfffffffe, so the reflective path runs and status and
      // code fall back to their defaults.
      return if (mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          ErrorBody(
              message = message,
              status = status,
              code = code
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor = this.constructorRef ?:
              ErrorBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
          localConstructor.newInstance(
              message,
              status,
              code,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("message")
      nullableStringAdapter.toJson(writer, value_.message)
      writer.name("status")
      nullableStringAdapter.toJson(writer, value_.status)
      writer.name("code")
      nullableStringAdapter.toJson(writer, value_.code)
      writer.endObject()
  }
}
