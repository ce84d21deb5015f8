/*
 * Converts Cursor to and from JSON with Moshi, requiring a non-null string under "cursor" and
 * skipping any other key.
 */
package de.fenrorel.lounge.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CursorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Cursor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cursor")

  override fun toString(): String = "GeneratedJsonAdapter(Cursor)"

  override fun fromJson(reader: JsonReader): Cursor {
    var cursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once as an unexpected null, while an absent key fails after the
        // loop as a missing property.
        0 -> cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no default values, the primary constructor is always used and no reflective constructor
    // is cached.
    return Cursor(
        cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Cursor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursor")
    stringAdapter.toJson(writer, value.cursor)
    writer.endObject()
  }
}
