/*
 * Maps ChangePasswordParams to and from JSON with Moshi, and requires both old_password and
 * new_password to be present and non-null. One String adapter, resolved from Moshi at
 * construction, reads and writes both values. fromJson collects the values while it scans the keys
 * and skips unknown ones. It builds the object only once the JSON object has closed.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChangePasswordParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordParams>() {
  /**
   * Index 0 fills oldPassword and index 1 fills newPassword, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("old_password", "new_password")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "oldPassword")

  public override fun fromJson(reader: JsonReader): ChangePasswordParams {
    var _reader = reader
    _reader.beginObject()
    var oldPassword: String? = null
    var newPassword: String? = null
    while (_reader.hasNext() ) {
      when (_reader.selectName(options)) {
        // Error messages name both the Kotlin property and the JSON key, for example oldPassword
        // and old_password, so a null can be traced to its key.
        0 -> oldPassword = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("oldPassword", "old_password", _reader)
        1 -> newPassword = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("newPassword", "new_password", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Missing keys are found only here, after the whole object has been read; a duplicated key
    // keeps its last value.
    return ChangePasswordParams(
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "old_password", _reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePasswordParams?) {
    // A null top-level value is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_password")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("new_password")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 + 20 + 1, the exact length of the result.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChangePasswordParams").append(')')
      }
}
