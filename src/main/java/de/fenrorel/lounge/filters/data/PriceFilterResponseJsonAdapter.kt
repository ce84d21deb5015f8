/*
 * Converts PriceFilterResponse to and from a JSON object with optional integer keys min and max.
 * Reading records which keys appeared in a bit mask, with bit 0 for min and bit 1 for max. It then
 * builds the object directly when both keys appeared, or otherwise through a cached reflective
 * constructor that fills in defaults for the rest. Writing emits min then max through the same
 * nullable Int adapter.
 */
package de.fenrorel.lounge.filters.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceFilterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceFilterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  /**
   * It is a boxed Int adapter, so a JSON null reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "min")

  @Volatile
  private var constructorRef: Constructor<PriceFilterResponse>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PriceFilterResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PriceFilterResponse {
    var min: Int? = null
    var max: Int? = null
    // All bits stay set until a key is seen, so keys absent from the JSON keep their bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          min = nullableIntAdapter.fromJson(reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          max = nullableIntAdapter.fromJson(reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"min":5} leaves mask0 at 0xfffffffe,
    // so the reflective branch runs and max takes its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PriceFilterResponse(
          min = min,
          max = max
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<PriceFilterResponse> = this.constructorRef ?:
          PriceFilterResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes min, max, the mask marking which defaults to use, and null for the marker
      // parameter.
      return localConstructor.newInstance(
          min,
          max,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: PriceFilterResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableIntAdapter.toJson(writer, value.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value.max)
    writer.endObject()
  }
}
