/*
 * Reads and writes AddressesResponse as a JSON object with Moshi. The constructor resolves one
 * adapter for a list of AddressResponse and one for a single AddressResponse. fromJson feeds each
 * recognised key's value to the matching adapter and skips unknown keys. toJson writes the three
 * keys back in a fixed order.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AddressesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressesResponse>() {
  /**
   * selectName returns the position in this list, so 2 means default_shipping_address, and that
   * value is stored in defaultDeliveryAddress.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addresses", "default_billing_address", "default_shipping_address")

  /**
   * Types.newParameterizedType builds List<AddressResponse>, so Moshi picks an adapter that knows
   * the element type rather than a raw List.
   */
  private val nullableListOfAddressResponseAdapter: JsonAdapter<List<AddressResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressResponse::class.java), emptySet(),
      "addresses")

  /**
   * Shared by both default address fields.
   */
  private val nullableAddressResponseAdapter: JsonAdapter<AddressResponse?> =
      moshi.adapter(AddressResponse::class.java, emptySet(), "defaultBillingAddress")

  public override fun fromJson(reader: JsonReader): AddressesResponse {
    var _reader = reader
    _reader.beginObject()
    var addresses: List<AddressResponse>? = null
    var defaultBillingAddress: AddressResponse? = null
    var defaultDeliveryAddress: AddressResponse? = null
    while (_reader.hasNext() ) {
      when (_reader.selectName(options)) {
        0 -> addresses = nullableListOfAddressResponseAdapter.fromJson(_reader)
        1 -> defaultBillingAddress = nullableAddressResponseAdapter.fromJson(_reader)
        2 -> defaultDeliveryAddress = nullableAddressResponseAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Unknown keys are dropped together with their values, so extra fields in the input do
          // not stop parsing.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Every property is optional: a missing key gives null, while an addresses key holding []
    // gives an empty list, not null.
    return AddressesResponse(
        addresses = addresses,
        defaultBillingAddress = defaultBillingAddress,
        defaultDeliveryAddress = defaultDeliveryAddress
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressesResponse?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addresses")
    nullableListOfAddressResponseAdapter.toJson(writer, value_.addresses)
    writer.name("default_billing_address")
    nullableAddressResponseAdapter.toJson(writer, value_.defaultBillingAddress)
    writer.name("default_shipping_address")
    nullableAddressResponseAdapter.toJson(writer, value_.defaultDeliveryAddress)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 + 17 + 1, the exact length of the result.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddressesResponse").append(')')
      }
}
