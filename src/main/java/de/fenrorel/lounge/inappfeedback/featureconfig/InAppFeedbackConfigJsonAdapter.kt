/*
 * Reads and writes InAppFeedbackConfig as a JSON object holding one "enabled" boolean and ignores
 * any other names on input. fromJson tracks in mask0 whether "enabled" was seen. If it was not,
 * fromJson calls the class's default-arguments constructor via reflection and passes the mask, so
 * the missing flag takes its false default. That constructor is resolved on first need and kept in
 * a volatile field for later calls.
 */
package de.fenrorel.lounge.inappfeedback.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InAppFeedbackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<InAppFeedbackConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  @Volatile
  private var constructorRef: Constructor<InAppFeedbackConfig>? = null

  override fun fromJson(reader: JsonReader): InAppFeedbackConfig {
    var isEnabled: Boolean? = false
    // All bits start set, meaning absent; clearing bit 0 records that "enabled" was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isEnabled", "enabled", reader)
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
    return if (mask0 == 0xfffffffe.toInt()) {
      InAppFeedbackConfig(
          isEnabled = isEnabled!!
      )
    } else {
      val localConstructor: Constructor<InAppFeedbackConfig> = this.constructorRef ?:
          InAppFeedbackConfig::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up signature: the boolean, then the mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          isEnabled,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, so callers that want null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: InAppFeedbackConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.isEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InAppFeedbackConfig").append(')') }
}
