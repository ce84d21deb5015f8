/*
 * Converts FiltersConfig to and from a JSON object with the single key
 * suggested_filter_count_threshold. fromJson notes whether the key was read. It then uses the
 * primary constructor, or the reflective defaults constructor so the declared default applies.
 * toJson always writes the key.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class FiltersConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FiltersConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("suggested_filter_count_threshold")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "suggestedFilterCountThreshold")

  @Volatile
  private var constructorRef: Constructor<FiltersConfig>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FiltersConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): FiltersConfig {
    // The placeholder 0 reaches the object only as an argument the defaults constructor ignores.
    // For example, input {} leaves mask at -1 and yields a threshold of 10.
    var suggestedFilterCountThreshold: Int = 0
    var mask = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of defaulting.
          suggestedFilterCountThreshold = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("suggestedFilterCountThreshold", "suggested_filter_count_threshold",
              reader)
          // Assigned rather than ANDed; with one property both give 0xfffffffe.
          mask = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if(mask == 0xfffffffe.toInt()) {
      return FiltersConfig(
          suggestedFilterCountThreshold = suggestedFilterCountThreshold
      )
    }
    // Cached after the first lookup; parameters are the threshold, the mask and the marker.
    val localConstructor = constructorRef ?:
        FiltersConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also{this.constructorRef = it}
    return localConstructor.newInstance(
        suggestedFilterCountThreshold,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FiltersConfig?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggested_filter_count_threshold")
    intAdapter.toJson(writer, value.suggestedFilterCountThreshold)
    writer.endObject()
  }
}
