/*
 * Converts OnlyFewLeftLabelConfig to and from a JSON object whose only key is
 * pdp_only_few_left_threshold. fromJson reads the value through a shared Int adapter and records
 * in a bit mask whether the key appeared. When the key appeared, the class is built directly;
 * otherwise it goes through Kotlin's synthetic default-arguments constructor, which is looked up
 * by reflection and cached. toJson always writes the one key.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util3.HashUtils
import java.lang.reflect.Constructor

public class OnlyFewLeftLabelConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OnlyFewLeftLabelConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pdp_only_few_left_threshold")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "threshold")

  @Volatile
  private var cachedConstructor: Constructor<OnlyFewLeftLabelConfig>? = null

  /**
   * Unknown keys are skipped, and a JSON null for the threshold throws through
   * Util.unexpectedNull. If the key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): OnlyFewLeftLabelConfig? {
    var threshold: Int = 0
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
          threshold =  intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
              "pdp_only_few_left_threshold", reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"pdp_only_few_left_threshold": 5} clears bit 0, leaving -2, which equals 1.inv(),
    // so the plain constructor gets 5. For {} the mask stays -1, and the class's default replaces
    // the placeholder 0.
    @Suppress("UNCHECKED_CAST") return if (mask0 == 1.inv()) {
      OnlyFewLeftLabelConfig(threshold)
    } else {
      val localConstructor: Constructor<OnlyFewLeftLabelConfig> = this.cachedConstructor ?:
          OnlyFewLeftLabelConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
      localConstructor.newInstance(threshold, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OnlyFewLeftLabelConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pdp_only_few_left_threshold")
    intAdapter.toJson(writer, value_.threshold)
    writer.endObject()
  }

  public override fun toString(): String = HashUtils.newBuilderWith(44, "GeneratedJsonAdapter(OnlyFewLeftLabelConfig)")
}
