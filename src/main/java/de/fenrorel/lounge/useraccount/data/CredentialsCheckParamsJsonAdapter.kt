/*
 * Reads and writes CredentialsCheckParams as JSON with Moshi and requires both fields. fromJson
 * matches email and secret against a fixed option list and stores their strings in nullable
 * locals. It skips other keys and throws if either value is null or absent. toJson writes the two
 * strings back under the same keys.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CredentialsCheckParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsCheckParams>() {
  /**
   * Index 1 is secret, which fills the password property; a key literally named password is
   * unknown here and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "secret")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  public override fun fromJson(reader: JsonReader): CredentialsCheckParams {
    var _reader = reader
    _reader.beginObject()
    var email: String? = null
    var password: String? = null
    while (_reader.hasNext() ) {
      when (_reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("email", "email", _reader)
        // Errors report the property as password and the JSON key as secret.
        1 -> password = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("password", "secret", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Reaching here without both keys, for example {"email":"x"}, throws Util.missingProperty.
    return CredentialsCheckParams(
        email = email ?: throw Util.missingProperty("email", "email", _reader),
        password = password ?: throw Util.missingProperty("password", "secret", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CredentialsCheckParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    // Writing under secret mirrors the name read in fromJson, so a round trip keeps the password.
    writer.name("secret")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * Capacity 44 is 21 + 22 + 1, the exact length of the result.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CredentialsCheckParams").append(')')
      }
}
