/*
 * Maps SustainabilityConfig to and from a JSON object keyed by enabled. fromJson skips
 * unrecognised names and tracks in mask0 whether enabled was seen. It uses the direct constructor
 * when the key was seen, or the cached reflective default-arguments constructor when it was not.
 * toJson refuses null and writes the one key.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util3.HashUtils
import java.lang.reflect.Constructor

public class SustainabilityConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SustainabilityConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isEnabled")

  @Volatile
  private var cachedConstructor: Constructor<SustainabilityConfig>? = null

  override fun fromJson(reader: JsonReader): SustainabilityConfig? {
    var isEnabled: Boolean = false
    // Set bits mark properties missing from the JSON, which then take their defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "enabled", reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // Example: for {"other": 1} the name is skipped and mask0 stays -1. The synthetic constructor
    // then receives false plus mask -1, so Kotlin substitutes the declared default.
    @Suppress("UNCHECKED_CAST") return if (mask0 == 1.inv()) {
      SustainabilityConfig(isEnabled)
    } else {
      val localConstructor: Constructor<SustainabilityConfig> = this.cachedConstructor ?:
          SustainabilityConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
      localConstructor.newInstance(isEnabled, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Without nullSafe() a null value fails here before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: SustainabilityConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }

  /**
   * The first argument, 42, equals the character count of the label string.
   */
  public override fun toString(): String = HashUtils.newBuilderWith(42, "GeneratedJsonAdapter(SustainabilityConfig)")
}
