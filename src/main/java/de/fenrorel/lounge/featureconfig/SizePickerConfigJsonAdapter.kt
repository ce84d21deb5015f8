/*
 * Reads and writes SizePickerConfig as a JSON object with the single key
 * compose_size_picker_enabled. In fromJson a bit mask starts with every bit set, and bit 0 is
 * cleared once the key is read. The mask then chooses between the ordinary constructor and the
 * reflective default-arguments constructor, whose lookup is cached in a volatile field reused by
 * later calls. toJson writes the key unconditionally.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util3.HashUtils
import java.lang.reflect.Constructor

public class SizePickerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SizePickerConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("compose_size_picker_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isComposeSizePickerEnabled")

  @Volatile
  private var cachedConstructor: Constructor<SizePickerConfig>? = null

  override fun fromJson(reader: JsonReader): SizePickerConfig? {
    var isComposeSizePickerEnabled: Boolean = false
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
          // A JSON null here throws instead of falling back to false; only a missing key yields
          // the default.
          isComposeSizePickerEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isComposeSizePickerEnabled", "compose_size_picker_enabled",
              reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST") return if (mask0 == 1.inv()) {
      SizePickerConfig(isComposeSizePickerEnabled)
    } else {
      // The parameter list must mirror the data class: one Boolean, the Int mask, then the marker.
      // Concurrent first calls may each look it up, and the last write to the cache simply wins.
      val localConstructor: Constructor<SizePickerConfig> = this.cachedConstructor ?:
          SizePickerConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
      localConstructor.newInstance(isComposeSizePickerEnabled, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SizePickerConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compose_size_picker_enabled")
    booleanAdapter.toJson(writer, value_.isComposeSizePickerEnabled)
    writer.endObject()
  }

  public override fun toString(): String = HashUtils.newBuilderWith(38, "GeneratedJsonAdapter(SizePickerConfig)")
}
