/*
 * Converts CrossPlatformJourneyConfig to and from a JSON object with the keys enabled,
 * fs_designer_women_url and fs_designer_men_url. fromJson records in a bit mask which keys
 * appeared. It then calls the primary constructor, or, when any key was missing, the Kotlin
 * defaults constructor found by reflection. toJson always writes all three keys.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CrossPlatformJourneyConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrossPlatformJourneyConfig>() {
  /**
   * Key order fixes the indices selectName returns: 0 enabled, 1 women URL, 2 men URL.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "fs_designer_women_url",
      "fs_designer_men_url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "womenUrl")

  /**
   * Cached after the first reflective lookup; volatile makes a stored reference visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<CrossPlatformJourneyConfig>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CrossPlatformJourneyConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): CrossPlatformJourneyConfig {
    var isEnabled = false
    var womenUrl: String? = null
    var menUrl: String? = null
    // All bits start set; reading a key clears its bit, and a bit still set tells the defaults
    // constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "enabled",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          womenUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("womenUrl",
              "fs_designer_women_url", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          menUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menUrl",
              "fs_designer_men_url", reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 were all cleared, so every key was present. With only "enabled"
    // given, mask is 0xfffffffe, bits 1 and 2 stay set and both URLs become "".
    if(mask == 0xfffffff8.toInt()) {
      return CrossPlatformJourneyConfig(
          isEnabled = isEnabled,
          womenUrl = womenUrl as String,
          menUrl = menUrl as String
      )
    }
    val localConstructor = constructorRef ?:
        CrossPlatformJourneyConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also{this.constructorRef = it}
    // The trailing null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        isEnabled,
        womenUrl,
        menUrl,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CrossPlatformJourneyConfig?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.isEnabled)
    writer.name("fs_designer_women_url")
    stringAdapter.toJson(writer, value.womenUrl)
    writer.name("fs_designer_men_url")
    stringAdapter.toJson(writer, value.menUrl)
    writer.endObject()
  }
}
