/*
 * Converts DHLPackstationConfig to and from a JSON object with the keys finder_url and
 * register_url. fromJson tracks present keys in a bit mask and builds the object directly or
 * through the reflective defaults constructor. toJson writes both keys every time.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class DHLPackstationConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DHLPackstationConfig>() {
  /**
   * Index 0 is finder_url and index 1 register_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("finder_url", "register_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "finderUrl")

  @Volatile
  private var constructorRef: Constructor<DHLPackstationConfig>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DHLPackstationConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): DHLPackstationConfig {
    var finderUrl: String? = null
    var registerUrl: String? = null
    var mask = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // There is no null check, so a JSON null is stored as null.
          finderUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          registerUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were cleared. With only finder_url present, mask is
    // 0xfffffffd, and the set bit 1 makes registerUrl take its default, which is null like the
    // unread local.
    if(mask == 0xfffffffc.toInt()) {
      return DHLPackstationConfig(
          finderUrl = finderUrl,
          registerUrl = registerUrl
      )
    }
    // Found by reflection once and cached; the trailing Int is the mask.
    val localConstructor = constructorRef ?:
        DHLPackstationConfig::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also{this.constructorRef = it}
    return localConstructor.newInstance(
        finderUrl,
        registerUrl,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DHLPackstationConfig?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("finder_url")
    stringAdapter.toJson(writer, value.finderUrl)
    writer.name("register_url")
    stringAdapter.toJson(writer, value.registerUrl)
    writer.endObject()
  }
}
