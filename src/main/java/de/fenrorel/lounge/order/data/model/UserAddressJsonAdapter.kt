/*
 * Converts UserAddress to and from a JSON object with snake_case keys using Moshi. Reading matches
 * each key against a fixed options table by index and decodes its value with either a shared
 * string adapter or the PickupPoint adapter. The address is built only after the object closes, so
 * absent keys stay null and unknown keys are skipped. Writing emits all eight keys in the table's
 * order through the same two adapters.
 */
package de.fenrorel.lounge.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddress>() {

    /**
     * The index order here is what the when in fromJson depends on: 0 is first_name through 7 is
     * country_code. Reordering or inserting a name means shifting those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "pickup_point",
        "street",
        "additional",
        "zip",
        "city",
        "country_code",
    )

    /**
     * This one adapter serves all seven string fields, whatever the third argument names.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullablePickupPointAdapter: JsonAdapter<PickupPoint?> =
        moshi.adapter(PickupPoint::class.java, emptySet(), "pickupPoint")

    override fun fromJson(reader: JsonReader): UserAddress? {
        var firstNameVar: String? = null
        var lastNameVar: String? = null
        var pickupPointVar: PickupPoint? = null
        var streetVar: String? = null
        var additionalVar: String? = null
        var zipVar: String? = null
        var cityVar: String? = null
        var countryCodeVar: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 if it is not listed. A key that
            // appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> firstNameVar = nullableStringAdapter.fromJson(reader)
                1 -> lastNameVar = nullableStringAdapter.fromJson(reader)
                2 -> pickupPointVar = nullablePickupPointAdapter.fromJson(reader)
                3 -> streetVar = nullableStringAdapter.fromJson(reader)
                4 -> additionalVar = nullableStringAdapter.fromJson(reader)
                5 -> zipVar = nullableStringAdapter.fromJson(reader)
                6 -> cityVar = nullableStringAdapter.fromJson(reader)
                7 -> countryCodeVar = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every field accepts null, so a missing key or a JSON null gives a partly empty address
        // rather than an error.
        return UserAddress(
            firstName = firstNameVar,
            lastName = lastNameVar,
            pickupPoint = pickupPointVar,
            street = streetVar,
            additional = additionalVar,
            zip = zipVar,
            city = cityVar,
            countryCode = countryCodeVar,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAddress?) {
        // A null address is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("pickup_point")
        nullablePickupPointAdapter.toJson(writer, value_.pickupPoint)

        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)

        writer.name("additional")
        nullableStringAdapter.toJson(writer, value_.additional)

        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)

        writer.endObject()
    }

    /**
     * Capacity 33 is the exact final length: 21 for "GeneratedJsonAdapter(", 11 for "UserAddress"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(")
        append("UserAddress")
        (this).append(')')
    }
}
