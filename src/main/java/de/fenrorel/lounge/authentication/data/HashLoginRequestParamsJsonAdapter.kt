/*
 * Converts HashLoginRequestParams to and from a JSON object with the single key loginHash. Reading
 * fails when that key is absent or null and skips every other key; writing emits exactly that one
 * key.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** [JsonAdapter] for [HashLoginRequestParams]. */
public class HashLoginRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HashLoginRequestParams>() {
  /**
   * selectName returns 0 for loginHash and -1 for any name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginHash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loginHash")

  /**
   * Capacity 44 is the exact length of the built string: 21 + 22 + 1 characters.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HashLoginRequestParams").append(')') }

  public override fun fromJson(reader: JsonReader): HashLoginRequestParams {
    var loginHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If the key appears more than once, the last value wins.
            loginHash = stringAdapter.fromJson(reader) ?: throw unexpectedNull("loginHash", "loginHash", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves loginHash null, which ends in missingProperty.
    return HashLoginRequestParams(
        loginHash = loginHash ?: throw missingProperty("loginHash", "loginHash", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HashLoginRequestParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("loginHash")
    stringAdapter.toJson(writer, value_.loginHash)
    writer.endObject()
  }
}
