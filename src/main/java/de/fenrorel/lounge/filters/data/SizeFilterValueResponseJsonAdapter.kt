/*
 * Converts SizeFilterValueResponse to and from a JSON object with a value string and a count.
 * Reading matches each key by its index in options and skips unknown ones. value must be present
 * and non-null, or an exception that carries the reader's path is thrown, while count may be null
 * or missing. Writing emits value then count.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SizeFilterValueResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeFilterValueResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SizeFilterValueResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SizeFilterValueResponse {
    var value_: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null here throws at once; an absent key is caught only when the object is built
          // below.
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        1 -> {
          // Either a JSON null or a missing count leaves this null.
          count = nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return SizeFilterValueResponse(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SizeFilterValueResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
