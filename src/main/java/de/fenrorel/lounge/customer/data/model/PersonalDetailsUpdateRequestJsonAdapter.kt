/*
 * Converts PersonalDetailsUpdateRequest to and from a JSON object, delegating each value to an
 * adapter obtained from Moshi at construction. fromJson accepts keys in any order, collects them
 * into nullable locals, and builds the request only after the whole object is read. toJson always
 * writes the four keys in a fixed order.
 */
package de.fenrorel.lounge.customer.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.customer.data.FashionPreference

internal class PersonalDetailsUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonalDetailsUpdateRequest>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "phone",
      "fashion_preference")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phone")

  private val fashionPreferenceAdapter: JsonAdapter<FashionPreference> =
      moshi.adapter(FashionPreference::class.java, emptySet(), "fashionPreference")

  override fun toString(): String {
    return buildString(50) { append("GeneratedJsonAdapter(PersonalDetailsUpdateRequest)") }
  }

  override fun fromJson(reader: JsonReader): PersonalDetailsUpdateRequest {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var fashionPreference: FashionPreference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails here at once. An absent key is caught later by
        // missingProperty.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        // No null check, so a JSON null phone is kept as null, and a missing phone also stays
        // null.
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> fashionPreference = fashionPreferenceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fashionPreference", "fashion_preference", reader)
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins because each branch simply overwrites its
    // local.
    return PersonalDetailsUpdateRequest(
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        phone = phone,
        fashionPreference = fashionPreference ?: throw Util.missingProperty("fashionPreference",
            "fashion_preference", reader)
    )
  }

  /**
   * phone is written even when it is null; whether the key then appears depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PersonalDetailsUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("fashion_preference")
    fashionPreferenceAdapter.toJson(writer, value.fashionPreference)
    writer.endObject()
  }
}
