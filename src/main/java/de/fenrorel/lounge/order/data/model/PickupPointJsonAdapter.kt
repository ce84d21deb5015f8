/*
 * Reads and writes PickupPoint JSON objects with Moshi, sending all three fields through one
 * shared nullable String delegate. Reading maps each key to a property by its index in the option
 * list, leaves absent keys null, keeps the last value of a repeated key and skips unknown keys.
 * Writing always emits all three keys and throws on a null value.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PickupPointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PickupPoint>() {
  /**
   * Indices 0, 1 and 2 here must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "member_id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): PickupPoint {
    var id: String? = null
    var memberId: String? = null
    var `name`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> memberId = nullableStringAdapter.fromJson(reader)
        2 -> `name` = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PickupPoint(
        id = id,
        memberId = memberId,
        name = `name`
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PickupPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("member_id")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 prefix characters, 11 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PickupPoint").append(')') }
}
