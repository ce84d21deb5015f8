/*
 * Reads and writes Images as JSON with Moshi, passing its single "open" field through a Map
 * adapter qualified by LowercaseImageObjectMap. fromJson records in a bit mask whether "open" was
 * read. It then builds Images directly, or through the default-filling constructor when the field
 * is missing. toJson writes the field every time.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.data.rest.json.LowercaseImageObjectMap
import de.fenrorel.lounge.solnomex.data.model.CampaignImages
import java.lang.reflect.Constructor

class ImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Images>() {
  @Volatile
  private var constructorRef: Constructor<Images>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("open")

  private val mapOfStringCampaignImagesAtLowercaseImageObjectMapAdapter:
      JsonAdapter<Map<String, CampaignImages>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, CampaignImages::class.java),
      setOf(LowercaseImageObjectMap()), "open")

  override fun fromJson(reader: JsonReader): Images {
    var open_: Map<String, CampaignImages>? = null
    // Bit 0 is cleared once "open" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "open" throws here instead of falling back to the default.
          open_ = mapOfStringCampaignImagesAtLowercaseImageObjectMapAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("open_", "open", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -1 and -2 = -2, so this branch means open_ was set and the cast
    // cannot fail.
    if (mask0 == -2) {
      return Images(
          open = open_ as Map<String, CampaignImages>
      )
    }
    // "open" was missing: go through the synthetic constructor so its default value applies
    val localConstructor: Constructor<Images> = constructorRef
        ?: Images::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // With mask0 still -1, bit 0 marks the first parameter as unset, so Kotlin's synthetic
    // constructor puts emptyMap() in place of the null open_.
    return localConstructor.newInstance(open_, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Images?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("open")
    mapOfStringCampaignImagesAtLowercaseImageObjectMapAdapter.toJson(writer, value_.open)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Images)"
}
