/*
 * Converts ReferenceSizesParams to and from a JSON object with the required string keys brand_code
 * and size. fromJson reads both in one pass and skips unknown keys. It reports a missing key only
 * after the whole object has been consumed.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReferenceSizesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceSizesParams>() {
  /**
   * Index 0 is brand_code and index 1 is size, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand_code", "size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandCode")

  override fun fromJson(reader: JsonReader): ReferenceSizesParams {
    var brandCode: String? = null
    var size1: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either key fails at once. A duplicate key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> brandCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandCode",
            "brand_code", reader)

        1 -> size1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"size":"M"} the loop ends with brandCode still null, so missingProperty is thrown for
    // brandCode.
    return ReferenceSizesParams(
        brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brand_code", reader),
        size = size1 ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferenceSizesParams?) {
    // Null is rejected rather than written; wrap the adapter with nullSafe() to allow it.
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("brand_code")
    stringAdapter.toJson(writer, value.brandCode)

    writer.name("size")
    stringAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReferenceSizesParams)"
}
