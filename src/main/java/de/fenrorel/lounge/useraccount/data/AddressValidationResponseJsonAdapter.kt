/*
 * Converts AddressValidationResponse to and from a JSON object with Moshi, mapping snake_case keys
 * to the Kotlin properties. The constructor gets two nested adapters from the Moshi instance, one
 * for the status and one shared by the four strings. fromJson walks the object key by key, matches
 * each name against options by index and hands the value to the right adapter. toJson writes all
 * five keys back in a fixed order.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressValidationResponse>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the when
   * branches in fromJson: 0 is address_check_status through 4 for country_code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "address_check_status", "street", "city", "zip", "country_code")

  /**
   * Resolved once per adapter instance; the trailing property name is only used to label errors.
   */
  private val nullableAddressCheckStatusAdapter: JsonAdapter<AddressCheckStatus?> =
      moshi.adapter(AddressCheckStatus::class.java, emptySet(), "addressCheckStatus")

  /**
   * One String adapter serves street, city, zip and country_code alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "street")

  public override fun fromJson(reader: JsonReader): AddressValidationResponse {
    var _reader = reader
    _reader.beginObject()
    var addressCheckStatus: AddressCheckStatus? = null
    var street: String? = null
    var city: String? = null
    var zip: String? = null
    var countryCode: String? = null
    // If a key appears twice, the later value overwrites the earlier one, and a key that never
    // appears leaves its property null.
    while (_reader.hasNext() ) {
      when (_reader.selectName(options)) {
        0 -> addressCheckStatus = nullableAddressCheckStatusAdapter.fromJson(_reader)
        1 -> street = nullableStringAdapter.fromJson(_reader)
        2 -> city = nullableStringAdapter.fromJson(_reader)
        3 -> zip = nullableStringAdapter.fromJson(_reader)
        4 -> countryCode = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // -1 means the name is not in options; both the name and its value must be skipped so
          // the reader lands on the next key.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // No property is required, so an empty object {} yields a response with all five fields null.
    return AddressValidationResponse(
        addressCheckStatus = addressCheckStatus,
        street = street,
        city = city,
        zip = zip,
        countryCode = countryCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressValidationResponse?) {
    // A null top-level value is rejected rather than written, unlike the nullable fields inside
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_check_status")
    nullableAddressCheckStatusAdapter.toJson(writer, value_.addressCheckStatus)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 + 25 + 1, the exact length of the built string.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddressValidationResponse").append(')')
      }
}
