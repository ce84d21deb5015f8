/*
 * Converts AddressValidationParams to and from JSON, where all four keys are required. fromJson
 * reports two failure kinds. An explicit JSON null throws unexpectedNull at once, while the key is
 * read. A key that never appears throws missingProperty only after endObject. toJson writes the
 * four keys in a fixed order.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressValidationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressValidationParams>() {

    /**
     * The index of each name is its branch number in fromJson, from "street" as 0 to
     * "country_code" as 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "street", "city", "zip", "country_code")

    /**
     * A single non-null string adapter serves all four fields. It still yields null for a JSON
     * null, and the elvis throws in that case.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "street"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AddressValidationParams").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressValidationParams {
        return reader.run {
            var street: String? = null
            var city: String? = null
            var zip: String? = null
            var countryCode: String? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // For example, {"street":null} fails here with the reader's path, before any
                    // other key is read.
                    0 -> street = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("street", "street",
                            this)
                    1 -> city = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("city", "city", this)
                    2 -> zip = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("zip", "zip", this)
                    3 -> countryCode = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("countryCode", "country_code",
                            this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // For example, {"street":"a","city":"b","zip":"c"} reads without error but throws here
            // for countryCode. The message gives both the property name and the JSON name.
            AddressValidationParams(
                street = street ?: throw Util.missingProperty("street", "street", this),
                city = city ?: throw Util.missingProperty("city", "city", this),
                zip = zip ?: throw Util.missingProperty("zip", "zip", this),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode",
                    "country_code", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddressValidationParams?) {
        // Only a non-null value can be written; nullSafe() handles a null top-level value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("street")
            stringAdapter.toJson(writer, value.street)
            name("city")
            stringAdapter.toJson(writer, value.city)
            name("zip")
            stringAdapter.toJson(writer, value.zip)
            name("country_code")
            stringAdapter.toJson(writer, value.countryCode)
            endObject()
        }
    }
}
