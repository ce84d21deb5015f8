/*
 * Converts CampaignDiscountResponse to and from a JSON object with the keys is_special and
 * max_discount. fromJson stores the boolean in a nullable local so that it can tell a missing key
 * from a present one. It requires is_special and allows max_discount to be absent or null. toJson
 * writes both keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignDiscountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignDiscountResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_special", "max_discount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSpecial")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxDiscount")

    override fun fromJson(reader: JsonReader): CampaignDiscountResponse {
        reader.beginObject()

        // Null here means is_special has not been read yet; the check after the loop relies on
        // this.
        var isSpecial: Boolean? = null
        var maxDiscount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // is_special: null is rejected, because the property is a non-nullable
                    // Boolean.
                    isSpecial = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSpecial", "is_special", reader)
                }
                // A missing or null max_discount both leave maxDiscount null.
                1 -> maxDiscount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (isSpecial == null) {
            // The absence of is_special throws, since the property has no default.
            throw Util.missingProperty("isSpecial", "is_special", reader)
        }

        return CampaignDiscountResponse(
            isSpecial = isSpecial,
            maxDiscount = maxDiscount
        )
    }

    /**
     * Throws on a null value; nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value: CampaignDiscountResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        
        writer.beginObject()
        
        writer.name("is_special")
        booleanAdapter.toJson(writer, value.isSpecial)
        
        writer.name("max_discount")
        nullableIntAdapter.toJson(writer, value.maxDiscount)
        
        writer.endObject()
    }

    /**
     * 46 = 21 prefix characters + 24 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("CampaignDiscountResponse")
        append(')')
    }
}
