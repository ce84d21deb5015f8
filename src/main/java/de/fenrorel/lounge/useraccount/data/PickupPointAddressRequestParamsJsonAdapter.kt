/*
 * Reads and writes PickupPointAddressRequestParams as a JSON object with seven required keys.
 * fromJson fills nullable locals as recognised keys arrive and throws as soon as one carries an
 * explicit null. After the object closes, it throws for the first key that never appeared, and
 * only then calls the constructor. toJson writes the same seven keys in a fixed order. The string
 * fields share one adapter, while gender and pickup_point go through the adapters Moshi supplies
 * for UserGender and PackstationPickupPointParams.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.customer.data.UserGender

class PickupPointAddressRequestParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PickupPointAddressRequestParams>() {

    /**
     * These indexes drive the when branches below: first_name is 0, gender is 5 and pickup_point
     * is 6, while any other key selects -1.
     */
    private val options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "city",
        "zip",
        "country_code",
        "gender",
        "pickup_point",
    )

    /**
     * This non-null String adapter is shared by first_name, last_name, city, zip and country_code.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    private val userGenderAdapter: JsonAdapter<UserGender> =
        moshi.adapter(
            UserGender::class.java,
            emptySet(),
            "gender",
        )

    private val packstationPickupPointParamsAdapter: JsonAdapter<PackstationPickupPointParams> =
        moshi.adapter(
            PackstationPickupPointParams::class.java,
            emptySet(),
            "pickupPoint",
        )

    override fun fromJson(reader: JsonReader): PickupPointAddressRequestParams {
        // The locals start null so that, after the loop, null means the key was never read; an
        // explicit JSON null has already been rejected inside the loop.
        var firstName: String? = null
        var lastName: String? = null
        var city: String? = null
        var zip: String? = null
        var countryCode: String? = null
        var gender: UserGender? = null
        var pickupPoint: PackstationPickupPointParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the Kotlin property,
                    // the JSON key and the reader's path. For {"first_name":null} it fires here,
                    // before any later key is read.
                    firstName =
                        stringAdapter.fromJson(
                            reader,
                        )
                        ?: throw Util.unexpectedNull(
                            "firstName",
                            "first_name",
                            reader,
                        )
                }

                1 -> {
                    lastName =
                        stringAdapter.fromJson(
                            reader,
                        )
                        ?: throw Util.unexpectedNull(
                            "lastName",
                            "last_name",
                            reader,
                        )
                }

                2 -> {
                    city =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                }

                3 -> {
                    zip =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zip", "zip", reader)
                }

                4 -> {
                    countryCode =
                        stringAdapter.fromJson(
                            reader,
                        )
                        ?: throw Util.unexpectedNull(
                            "countryCode",
                            "country_code",
                            reader,
                        )
                }

                5 -> {
                    gender =
                        userGenderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                }

                6 -> {
                    pickupPoint =
                        packstationPickupPointParamsAdapter.fromJson(
                            reader,
                        )
                        ?: throw Util.unexpectedNull(
                            "pickupPoint",
                            "pickup_point",
                            reader,
                        )
                }

                -1 -> {
                    // Skips both the unknown name and its whole value, nested objects included, so
                    // hasNext and selectName then see the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so if both city and zip are
        // absent the error names city. A key present twice keeps its last value.
        return PickupPointAddressRequestParams(
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "first_name",
                reader,
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName",
                "last_name",
                reader,
            ),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
            countryCode = countryCode ?: throw Util.missingProperty(
                "countryCode",
                "country_code",
                reader,
            ),
            gender = gender ?: throw Util.missingProperty(
                "gender",
                "gender",
                reader,
            ),
            pickupPoint = pickupPoint ?: throw Util.missingProperty(
                "pickupPoint",
                "pickup_point",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickupPointAddressRequestParams?) {
        // A null value is rejected rather than written; wrapping the adapter with nullSafe() makes
        // it emit a JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Always writes all seven keys in options order. The constructor's types make each value
        // non-null, so stringAdapter never receives null here.
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("gender")
        userGenderAdapter.toJson(writer, value_.gender)
        writer.name("pickup_point")
        packstationPickupPointParamsAdapter.toJson(writer, value_.pickupPoint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickupPointAddressRequestParams)"
}
