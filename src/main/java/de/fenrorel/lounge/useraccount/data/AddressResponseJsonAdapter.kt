/*
 * Converts AddressResponse to and from JSON by hand. fromJson matches each key to its index in
 * options, delegates the value to one of three nullable adapters, skips unknown keys and builds
 * the result after the object closes. toJson writes all eleven keys in a fixed order and delegates
 * each value to the same adapters. Because every field is nullable, no key is required when
 * reading.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.customer.data.UserGender

class AddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponse>() {

    /**
     * The position of each name is the index used in fromJson's when, for example "gender" is 7.
     * Reordering this list without changing those branches would assign values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name", "last_name", "business_name", "city",
        "zip", "street", "additional", "gender",
        "country_code", "id", "pickup_point"
    )

    /**
     * Shared by all nine string fields. The "firstName" argument is only the field name Moshi uses
     * in its messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    private val nullableUserGenderAdapter: JsonAdapter<UserGender?> = moshi.adapter(
        UserGender::class.java,
        emptySet(),
        "gender"
    )

    private val nullablePickupPointAdapter: JsonAdapter<PickupPoint?> = moshi.adapter(
        PickupPoint::class.java,
        emptySet(),
        "pickupPoint"
    )

    /**
     * The capacity 37 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 15
     * for "AddressResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressResponse {
        return reader.run {
            // Every local starts as null, so a key missing from the JSON produces a null property
            // rather than an error.
            var firstName: String? = null
            var lastName: String? = null
            var businessName: String? = null
            var city: String? = null
            var zip: String? = null
            var street: String? = null
            var additional: String? = null
            var gender: UserGender? = null
            var countryCode: String? = null
            var id: String? = null
            var pickupPoint: PickupPoint? = null

            beginObject()
            while (hasNext()) {
                // A key that appears twice is read twice, and the later value overwrites the
                // earlier one.
                when (selectName(options)) {
                    0 -> firstName = nullableStringAdapter.fromJson(this)
                    1 -> lastName = nullableStringAdapter.fromJson(this)
                    2 -> businessName = nullableStringAdapter.fromJson(this)
                    3 -> city = nullableStringAdapter.fromJson(this)
                    4 -> zip = nullableStringAdapter.fromJson(this)
                    5 -> street = nullableStringAdapter.fromJson(this)
                    6 -> additional = nullableStringAdapter.fromJson(this)
                    7 -> gender = nullableUserGenderAdapter.
                        fromJson(this)
                    8 -> countryCode = nullableStringAdapter.fromJson(this)
                    9 -> id = nullableStringAdapter.fromJson(this)
                    10 -> pickupPoint = nullablePickupPointAdapter.
                        fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // selectName does not consume an unmatched name, so both the name and its
                        // value must be skipped to reach the next key.
                        skipValue()
                    }
                }
            }
            endObject()
            AddressResponse(
                firstName = firstName,
                lastName = lastName,
                businessName = businessName,
                city = city,
                zip = zip,
                street = street,
                additional = additional,
                gender = gender,
                countryCode = countryCode,
                id = id,
                pickupPoint = pickupPoint
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddressResponse?) {
        // Only a non-null AddressResponse can be written; wrapping the adapter with nullSafe()
        // handles a null top-level value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are always written. Whether a null value appears in the output depends
        // on the writer's serializeNulls setting, since JsonWriter drops null entries otherwise.
        writer.run {
            beginObject()
            name("first_name")
            nullableStringAdapter.toJson(writer, value.firstName)
            name("last_name")
            nullableStringAdapter.toJson(writer, value.lastName)
            name("business_name")
            nullableStringAdapter.toJson(writer, value.businessName)
            name("city")
            nullableStringAdapter.toJson(writer, value.city)
            name("zip")
            nullableStringAdapter.toJson(writer, value.zip)
            name("street")
            nullableStringAdapter.toJson(writer, value.street)
            name("additional")
            nullableStringAdapter.toJson(writer, value.additional)
            name("gender")
            nullableUserGenderAdapter.toJson(writer, value.gender)
            name("country_code")
            nullableStringAdapter.toJson(writer, value.countryCode)
            name("id")
            nullableStringAdapter.toJson(writer, value.id)
            name("pickup_point")
            nullablePickupPointAdapter.toJson(writer, value.pickupPoint)
            endObject()
        }
    }
}
