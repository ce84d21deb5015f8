/*
 * Converts EuResponsiblePersonResponse to and from a JSON object with four keys. name, role and
 * electronic_contact_address go through one shared nullable String adapter, and address goes
 * through a ManufacturerAddressResponse adapter. fromJson clears a bit of mask0 for each key it
 * sees. When one or more keys are missing, it builds the object with a cached reflective
 * constructor that fills in the defaults. toJson writes all four keys in declaration order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EuResponsiblePersonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EuResponsiblePersonResponse>() {
    @Volatile
    private var constructorRef: Constructor<EuResponsiblePersonResponse>? = null

    /**
     * This order fixes the selectName indices 0 to 3 that the when branches match. A new field
     * needs a name here, a branch, a mask bit and a constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "role",
        "address",
        "electronic_contact_address",
    )

    /**
     * Shared by name, role and electronic_contact_address, even though it carries a single label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableManufacturerAddressResponseAdapter: JsonAdapter<ManufacturerAddressResponse?> =
        moshi.adapter(
            ManufacturerAddressResponse::class.java,
            emptySet(),
            "address",
        )

    override fun fromJson(reader: JsonReader): EuResponsiblePersonResponse {
        var name: String? = null
        var role: String? = null
        var address: ManufacturerAddressResponse? = null
        var electronicContactAddress: String? = null
        // There are four bits, 1, 2, 4 and 8, one per key in options order. Reading all four keys
        // gives -1 with those bits cleared, which is -16. With address missing the result is -1
        // and ~(1|2|8) = -12, so bit 4 tells the constructor to default address.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // The address adapter parses a nested address object in full before the loop
                    // reads the next name.
                    address = nullableManufacturerAddressResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    electronicContactAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -16 means that no parameter needs its default, so the direct constructor call is
        // complete.
        if (mask0 == -16) {
            return EuResponsiblePersonResponse(
                name = name,
                role = role,
                address = address,
                electronicContactAddress = electronicContactAddress,
            )
        }
        // Some fields were absent: the synthetic constructor applies the class defaults for them
        val localConstructor = this.constructorRef ?: EuResponsiblePersonResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            ManufacturerAddressResponse::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(name, role, address, electronicContactAddress, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EuResponsiblePersonResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("address")
        nullableManufacturerAddressResponseAdapter.toJson(writer, value_.address)
        writer.name("electronic_contact_address")
        nullableStringAdapter.toJson(writer, value_.electronicContactAddress)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EuResponsiblePersonResponse)"
    }
}
