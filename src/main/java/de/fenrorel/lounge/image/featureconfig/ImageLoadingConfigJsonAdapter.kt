/*
 * Converts ImageLoadingConfig to and from a JSON object that holds the single
 * "webp_images_enabled" boolean. Reading skips unknown names and records in a bit mask whether the
 * field appeared. Writing always emits the field. When the field is missing, the class's
 * default-arguments constructor is looked up by reflection once and cached, so the Kotlin default
 * applies.
 */
package de.fenrorel.lounge.image.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ImageLoadingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ImageLoadingConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("webp_images_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isWebpEnabled")

  @Volatile
  private var constructorRef: Constructor<ImageLoadingConfig>? = null

  override fun fromJson(reader: JsonReader): ImageLoadingConfig {
    // A set bit 0 in mask0 means isWebpEnabled was absent; starting at -1 marks every parameter
    // absent.
    var isWebpEnabled: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here instead of falling back to the default.
          isWebpEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isWebpEnabled", "webp_images_enabled", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means the field was read, so the plain constructor is used; for input
    // {} the mask stays -1 and the default path runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      ImageLoadingConfig(
          isWebpEnabled = isWebpEnabled!!
      )
    } else {
      val localConstructor: Constructor<ImageLoadingConfig> = this.constructorRef ?:
          ImageLoadingConfig::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          isWebpEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ImageLoadingConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("webp_images_enabled")
    booleanAdapter.toJson(writer, value.isWebpEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ImageLoadingConfig").append(')') }
}
