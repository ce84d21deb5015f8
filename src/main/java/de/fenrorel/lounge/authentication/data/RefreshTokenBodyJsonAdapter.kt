/*
 * Reads and writes RefreshTokenBody as a JSON object with one key, refreshToken. Parsing throws
 * when the key is missing or holds null and skips any unknown key; writing a null body throws
 * instead of emitting JSON null.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RefreshTokenBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * Capacity 38 equals the built string's length: 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefreshTokenBody").append(')') }

  public override fun fromJson(reader: JsonReader): RefreshTokenBody {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated key overwrites the earlier value.
            refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
                "refreshToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value must be skipped to leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenBody(
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
