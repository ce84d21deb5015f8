/*
 * Converts GetInspiredConfig to and from a JSON object. fromJson records in a bit mask which known
 * keys appeared. If both keys appeared, it calls the constructor directly. Otherwise it calls the
 * Kotlin default-argument constructor with the mask, so absent fields keep their declared
 * defaults. That constructor is found by reflection once and then cached in constructorRef.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetInspiredConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetInspiredConfig>() {
  /**
   * Each index matches a when branch in fromJson: 0 for enabled, 1 for positions, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "showstopper_solnomex_positions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "positions")

  @Volatile
  private var constructorRef: Constructor<GetInspiredConfig>? = null

  /**
   * The capacity of 39 is the exact length: 21 prefix characters, 17 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetInspiredConfig").append(')') }

  override fun fromJson(reader: JsonReader): GetInspiredConfig {
    var isEnabled: Boolean? = false
    var positions: String? = null
    // All bits start set. Reading a key clears its bit, and any bit still set makes the default
    // constructor use that field's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for enabled throws instead of falling back to false.
            isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                "enabled", reader)
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            positions = stringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffc.toInt()) {
      return GetInspiredConfig(
        positions = positions,
        isEnabled = isEnabled!!
      )
    }
    // Example: with only enabled present the mask is 0xfffffffe, so bit 1 stays set and positions
    // defaults to null.
    val localConstructor = constructorRef
    val _constructor = if (localConstructor == null) {
        val constructor = GetInspiredConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor
    } else localConstructor
    return _constructor.newInstance(isEnabled, positions, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetInspiredConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("showstopper_solnomex_positions")
    stringAdapter.toJson(writer, value_.positions)
    writer.endObject()
  }
}
