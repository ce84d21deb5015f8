/*
 * Converts ChangeEmailParams to and from a JSON object with Moshi and requires both fields to be
 * present and non-null. fromJson collects the two values into nullable locals while it scans the
 * keys. It builds the object only after the closing brace and throws on a JSON null or a missing
 * key. toJson writes both strings.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChangeEmailParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeEmailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  /**
   * This non-null String adapter is used for both fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  public override fun fromJson(reader: JsonReader): ChangeEmailParams {
    var _reader = reader
    _reader.beginObject()
    var email: String? = null
    var password: String? = null
    while (_reader.hasNext() ) {
      when (_reader.selectName(options)) {
        // An explicit null fails right at its key through Util.unexpectedNull, which is separate
        // from the missing-key check after the loop.
        0 -> email = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("email", "email", _reader)
        1 -> password = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("password", "password", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // This runs only after endObject; input such as {"email":"x"} with no password fails here
    // through Util.missingProperty.
    return ChangeEmailParams(
        email = email ?: throw Util.missingProperty("email", "email", _reader),
        password = password ?: throw Util.missingProperty("password", "password", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangeEmailParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 + 17 + 1, the exact length of the result.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChangeEmailParams").append(')')
      }
}
