/*
 * Converts MaterialFilterResponse to and from a JSON object with materialCode and materialName.
 * Reading matches each key by its index in options, skips unknown keys together with their values,
 * and reads both fields through one String adapter. Both fields are required: a JSON null throws
 * as soon as it is read, and a key still absent at the end throws when the object is built.
 * Writing always emits both keys in that order.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaterialFilterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MaterialFilterResponse>() {
  /**
   * Index 0 maps to materialCode and index 1 to materialName in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("materialCode", "materialName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "materialCode")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MaterialFilterResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MaterialFilterResponse {
    var materialCode: String? = null
    var materialName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name.
          reader.skipValue()
        }
        0 -> {
          materialCode = stringAdapter.fromJson(reader)
          if (materialCode == null) {
            throw Util.unexpectedNull("materialCode", "materialCode", reader)
          }
        }
        1 -> {
          materialName = stringAdapter.fromJson(reader)
          if (materialName == null) {
            throw Util.unexpectedNull("materialName", "materialName", reader)
          }
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so its last occurrence wins.
    return MaterialFilterResponse(
        materialCode = materialCode ?: throw
            Util.missingProperty("materialCode", "materialCode", reader),
        materialName = materialName ?: throw
            Util.missingProperty("materialName", "materialName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MaterialFilterResponse?) {
    // Writing a null object is refused; callers that need nulls must wrap the adapter as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("materialCode")
    stringAdapter.toJson(writer, value.materialCode)
    writer.name("materialName")
    stringAdapter.toJson(writer, value.materialName)
    writer.endObject()
  }
}
