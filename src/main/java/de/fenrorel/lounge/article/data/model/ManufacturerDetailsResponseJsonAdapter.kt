/*
 * Reads and writes ManufacturerDetailsResponse as a JSON object. The nested address goes through
 * the ManufacturerAddressResponse adapter, and the contact list through a List adapter obtained
 * from Moshi. fromJson tracks the keys it has read in a bit mask and rejects an explicit null
 * contact list. When a key is missing, it falls back to the cached default-argument constructor,
 * so a missing list becomes empty. toJson writes all four keys in order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ManufacturerDetailsResponse]
 */
class ManufacturerDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManufacturerDetailsResponse>() {

    /**
     * Position 0 to 3 selects the when branch and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "address",
        "electronic_contact_address",
        "eu_responsible_contact"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Resolved through the Moshi instance, so the nested object uses whatever adapter that
     * instance provides for ManufacturerAddressResponse.
     */
    private val nullableManufacturerAddressResponseAdapter: JsonAdapter<ManufacturerAddressResponse?> =
        moshi.adapter(ManufacturerAddressResponse::class.java, emptySet(), "address")
    /**
     * Types.newParameterizedType builds List<EuResponsiblePersonResponse>, so the element type is
     * part of the lookup.
     */
    private val listOfEuResponsiblePersonResponseAdapter: JsonAdapter<List<EuResponsiblePersonResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EuResponsiblePersonResponse::class.java
            ),
            emptySet(),
            "euResponsibleContact"
        )

    override fun toString(): String {
        // 49 is the exact result length: 21 + 27 + 1.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ManufacturerDetailsResponse")
            append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<ManufacturerDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): ManufacturerDetailsResponse {
        reader.beginObject()
        var mask = -0x1
        var name: String? = null
        var address: ManufacturerAddressResponse? = null
        var electronicContactAddress: String? = null
        // This local is nullable although the property is not, so an absent key stays null until
        // the mask decides how the object is built.
        var euResponsibleContact: List<EuResponsiblePersonResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = 0x1.inv() and mask // inv() == the bitwise NOT operation
                }

                1 -> {
                    address = nullableManufacturerAddressResponseAdapter.fromJson(reader)
                    mask = 0x2.inv() and mask
                }

                2 -> {
                    electronicContactAddress = nullableStringAdapter.fromJson(reader)
                    mask = 0x4.inv() and mask
                }

                3 -> {
                    // Unlike the other fields, an explicit JSON null here throws the exception
                    // from Util.unexpectedNull instead of being stored.
                    euResponsibleContact = listOfEuResponsiblePersonResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("euResponsibleContact", "eu_responsible_contact", reader)
                    mask = 0x8.inv() and mask
                }
            }
        }

        reader.endObject()
        // -0x10 equals ~0xF, meaning all four keys were present; the cast then holds because
        // branch 3 ran and rejected null.
        return if (mask == -0x10) {
            ManufacturerDetailsResponse(
                name,
                address,
                electronicContactAddress,
                euResponsibleContact as List<EuResponsiblePersonResponse>
            )
        } else {
            // Example: JSON with only name gives mask -2, and bit 0x8 stays set, so the
            // constructor substitutes emptyList() for the null list passed in.
            val localConstructor = this.constructorRef
                ?: ManufacturerDetailsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    ManufacturerAddressResponse::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, // MaskedParameters
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask, then the marker
            // slot.
            localConstructor.newInstance(
                name,
                address,
                electronicContactAddress,
                euResponsibleContact,
                mask, /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value is rejected instead of written as JSON null; address and list are written
     * through their own adapters.
     */
    override fun toJson(writer: JsonWriter, value: ManufacturerDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("address")
        nullableManufacturerAddressResponseAdapter.toJson(writer, value.address)
        writer.name("electronic_contact_address")
        nullableStringAdapter.toJson(writer, value.electronicContactAddress)
        writer.name("eu_responsible_contact")
        listOfEuResponsiblePersonResponseAdapter.toJson(writer, value.euResponsibleContact)
        writer.endObject()
    }
}
