/*
 * Converts SizeFilterCategoryResponse to and from a JSON object with a values array and a count.
 * Reading matches keys by their index in options. It hands the array to a list adapter for
 * SizeFilterValueResponse elements and count to a nullable Int adapter. values is required, so a
 * null or missing array throws. count may be null or absent, both of which leave it null, and it
 * needs no mask because it has no declared default.
 */
package de.fenrorel.lounge.filters.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SizeFilterCategoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizeFilterCategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values", "count")

  /**
   * Moshi supplies the element adapter, so each array entry is read as a SizeFilterValueResponse.
   */
  private val listOfSizeFilterValueResponseAdapter: JsonAdapter<List<SizeFilterValueResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SizeFilterValueResponse::class.java), emptySet(), "values")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SizeFilterCategoryResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SizeFilterCategoryResponse {
    var values: List<SizeFilterValueResponse>? = null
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
          values = listOfSizeFilterValueResponseAdapter.fromJson(reader)
          // An explicit null array fails here, while an empty array passes as an empty list.
          if (values == null) {
            throw Util.unexpectedNull("values", "values", reader)
          }
        }
        1 -> {
          // There is no null check: count is nullable, so a JSON null and an absent key give the
          // same result.
          count = nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after the whole object is consumed, so keys may arrive in
    // any order.
    return SizeFilterCategoryResponse(
        values = values ?: throw Util.missingProperty("values", "values", reader),
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SizeFilterCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfSizeFilterValueResponseAdapter.toJson(writer, value.values)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
