/*
 * Converts UserAddress to and from a JSON object keyed first_name, last_name, pickup_point,
 * street, additional, zip, city and country_code. The seven string fields share one String
 * adapter, while pickup_point is a nested object handed to the PickupPoint adapter that Moshi
 * provides. Decoding collects values into locals in any key order, skips unknown keys and builds
 * the address once the closing brace is reached. No key is required, so {} decodes to an address
 * with every field null.
 */
package de.fenrorel.lounge.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAddress>() {
    /**
     * Indices 0 to 7 drive the when branches in fromJson; index 2 is the nested pickup point.
     */
    private val options = JsonReader.Options.of("first_name", "last_name", "pickup_point",
        "street", "additional", "zip", "city", "country_code")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "firstName")

    private val pickupPointAdapter = moshi.adapter<PickupPoint>(PickupPoint::class.java,
        emptySet(), "pickupPoint")

    override fun toString(): String = "GeneratedJsonAdapter(UserAddress)"

    override fun fromJson(reader: JsonReader): UserAddress {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var pickupPoint: PickupPoint? = null
        var street: String? = null
        var additional: String? = null
        var zip: String? = null
        var city: String? = null
        var countryCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                // The nested object is read in full, closing brace included, so the loop resumes
                // at the next key of the address.
                2 -> pickupPoint = pickupPointAdapter.fromJson(reader)
                3 -> street = stringAdapter.fromJson(reader)
                4 -> additional = stringAdapter.fromJson(reader)
                5 -> zip = stringAdapter.fromJson(reader)
                6 -> city = stringAdapter.fromJson(reader)
                7 -> countryCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserAddress(
                firstName = firstName,
                lastName = lastName,
                pickupPoint = pickupPoint,
                street = street,
                additional = additional,
                zip = zip,
                city = city,
                countryCode = countryCode
        )
    }

    /**
     * Emits the eight keys in a fixed order and nests the pickup point through its own adapter; a
     * null address itself is refused.
     */
    override fun toJson(writer: JsonWriter, value: UserAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("pickup_point")
        pickupPointAdapter.toJson(writer, value.pickupPoint)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("additional")
        stringAdapter.toJson(writer, value.additional)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
