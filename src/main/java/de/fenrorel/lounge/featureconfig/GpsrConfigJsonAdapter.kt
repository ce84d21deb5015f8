/*
 * Converts GpsrConfig to and from a JSON object with the single key gpsr_enabled. fromJson records
 * whether the key was read. It builds the object directly, or through the reflective defaults
 * constructor so the default false applies. toJson always writes the key.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class GpsrConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GpsrConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gpsr_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGpsrEnabled")

  @Volatile
  private var constructorRef: Constructor<GpsrConfig>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GpsrConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): GpsrConfig {
    // If the key is absent, mask stays -1, and bit 0 makes the defaults constructor use the
    // declared default instead of this local.
    var isGpsrEnabled = false
    var mask = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws rather than meaning false.
          isGpsrEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isGpsrEnabled", "gpsr_enabled", reader)
          mask = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Taken only when gpsr_enabled was read.
    if(mask == 0xfffffffe.toInt()) {
      return GpsrConfig(
          isGpsrEnabled = isGpsrEnabled
      )
    }
    // Looked up by reflection once and cached in the volatile field.
    val localConstructor = constructorRef ?:
        GpsrConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also{this.constructorRef =
        it}
    return localConstructor.newInstance(
        isGpsrEnabled,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: GpsrConfig?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gpsr_enabled")
    booleanAdapter.toJson(writer, value.isGpsrEnabled)
    writer.endObject()
  }
}
