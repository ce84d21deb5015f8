/*
 * Reads and writes ConfigoAppControl as a JSON object of five Boolean flags and a nullable ttl.
 * fromJson walks the object once, stores each recognised value and clears that field's bit in an
 * Int mask, skipping unknown names. When every field arrived it calls the data class constructor
 * directly. Otherwise the mask goes to Kotlin's defaults constructor, found by reflection and
 * cached, which fills each missing field from the defaults declared on ConfigoAppControl. toJson
 * writes all six names.
 */
package de.fenrorel.lounge.config.configo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ConfigoAppControlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigoAppControl>() {
  /**
   * The capacity 39 is the exact result length: 21 for the prefix, 17 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConfigoAppControl").append(')')
    }


  private val options: JsonReader.Options = JsonReader.Options.of("isSupported", "isOsSupported",
      "isUnderMaintenance", "isShutdown", "isOctopusEnabled", "ttl")

  /**
   * One Boolean adapter serves all five flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSupported")

  /**
   * Requested for the boxed Long so that a JSON null for ttl can be read and written.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "ttl")

  @Volatile
  private var cachedConstructor: Constructor<ConfigoAppControl>? = null

  public override fun fromJson(reader: JsonReader): ConfigoAppControl? {
    // These false values are placeholders: a flag missing from the JSON keeps its mask bit set, so
    // the defaults constructor uses its declared default instead.
    var isSupported1: Boolean? = false
    var isOsSupported1: Boolean? = false
    var isUnderMaintenance1: Boolean? = false
    var isShutdown1: Boolean? = false
    var isOctopusEnabled1: Boolean? = false
    var ttl1: Long? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isSupported1 = booleanAdapter.fromJson(reader)
          // A JSON null for any of the five flags fails the parse; only ttl may be null.
          if (isSupported1 == null) {
            throw Util.unexpectedNull("isSupported", "isSupported", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isOsSupported1 = booleanAdapter.fromJson(reader)
          if (isOsSupported1 == null) {
            throw Util.unexpectedNull("isOsSupported", "isOsSupported", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isUnderMaintenance1 = booleanAdapter.fromJson(reader)
          if (isUnderMaintenance1 == null) {
            throw Util.unexpectedNull("isUnderMaintenance", "isUnderMaintenance", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isShutdown1 = booleanAdapter.fromJson(reader)
          if (isShutdown1 == null) {
            throw Util.unexpectedNull("isShutdown", "isShutdown", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isOctopusEnabled1 = booleanAdapter.fromJson(reader)
          if (isOctopusEnabled1 == null) {
            throw Util.unexpectedNull("isOctopusEnabled", "isOctopusEnabled", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // ttl has no null check, so an explicit null clears bit 5 just as a number does.
          ttl1 = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are all cleared, and then the non-null assertions below cannot
    // fail because each flag was null-checked when read. Example: {"isShutdown":true} clears only
    // bit 3, giving 0xfffffff7, so the reflective branch builds the object with isSupported,
    // isOsSupported and isOctopusEnabled true, isUnderMaintenance false and ttl null.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConfigoAppControl(
        isSupported = isSupported1!!,
        isOsSupported = isOsSupported1!!,
        isUnderMaintenance = isUnderMaintenance1!!,
        isShutdown = isShutdown1!!,
        isOctopusEnabled = isOctopusEnabled1!!,
        ttl = ttl1
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ConfigoAppControl> = cachedConstructor ?:
          ConfigoAppControl::class.java.getDeclaredConstructor(
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
      // Arguments follow the looked-up signature: six field values, then the mask, then null for
      // the marker parameter.
      return localConstructor.newInstance(
          isSupported1,
          isOsSupported1,
          isUnderMaintenance1,
          isShutdown1,
          isOctopusEnabled1,
          ttl1,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigoAppControl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Names are written in the same order as options.
    writer.beginObject()
    writer.name("isSupported")
    booleanAdapter.toJson(writer, value_.isSupported)
    writer.name("isOsSupported")
    booleanAdapter.toJson(writer, value_.isOsSupported)
    writer.name("isUnderMaintenance")
    booleanAdapter.toJson(writer, value_.isUnderMaintenance)
    writer.name("isShutdown")
    booleanAdapter.toJson(writer, value_.isShutdown)
    writer.name("isOctopusEnabled")
    booleanAdapter.toJson(writer, value_.isOctopusEnabled)
    writer.name("ttl")
    longAdapter.toJson(writer, value_.ttl)
    writer.endObject()
  }
}
