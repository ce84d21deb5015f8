/*
 * Converts ManufacturerAddressResponse to and from a JSON object with four optional string keys.
 * fromJson stores each known value in a local and clears that key's bit in a mask. It then builds
 * the object directly, or through Kotlin's default-argument constructor when any key was absent;
 * that constructor is found by reflection and cached in constructorRef. toJson writes all four
 * keys in a fixed order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ManufacturerAddressResponse]
 */
class ManufacturerAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ManufacturerAddressResponse>() {

    /**
     * Index order here must match the when branches and mask bits in fromJson: city is 0 with bit
     * 0x1, and zip_code is 3 with bit 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "address_line_1",
        "country_code",
        "zip_code"
    )

    /**
     * This one nullable String adapter is shared by all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    override fun toString(): String {
        // Capacity 49 is the exact result length: 21 for the prefix, 27 for the class name and 1
        // for the parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ManufacturerAddressResponse")
            append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<ManufacturerAddressResponse>? = null

    override fun fromJson(reader: JsonReader): ManufacturerAddressResponse {
        reader.beginObject()
        // All bits start set, and a bit that is still set tells the constructor to use that
        // parameter's default.
        var mask = -0x1
        var city: String? = null
        var addressLine1: String? = null
        var countryCode: String? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = 0x1.inv() and mask // inv() == the bitwise NOT operation
                }

                1 -> {
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    mask = 0x2.inv() and mask
                }

                2 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = 0x4.inv() and mask
                }

                3 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask = 0x8.inv() and mask
                }
            }
        }
        reader.endObject()
        // -0x10 is ~0xF and is reached only when all four keys were read. Example: if only city is
        // present, the mask is -2, so bits 0x2, 0x4 and 0x8 request defaults for the other three.
        return if (mask == -0x10) {
            ManufacturerAddressResponse(city, addressLine1, countryCode, zipCode)
        } else {
            // The volatile field is read once into a local; concurrent first calls may each look
            // the constructor up, and either stored result works.
            val localConstructor = this.constructorRef
                ?: ManufacturerAddressResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, // MaskedParameters
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(city, addressLine1, countryCode, zipCode, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ManufacturerAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("address_line_1")
        nullableStringAdapter.toJson(writer, value.addressLine1)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("zip_code")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }
}
