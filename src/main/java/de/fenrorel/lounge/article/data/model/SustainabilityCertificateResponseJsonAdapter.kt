/*
 * Converts SustainabilityCertificateResponse to and from a JSON object with six optional keys.
 * fromJson clears one mask bit per key it reads. If every key was read, it calls the primary
 * constructor; otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached. Both logo keys decode through one SustainabilityLogo adapter, and the four string keys
 * share one String adapter.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SustainabilityCertificateResponse]
 */
class SustainabilityCertificateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SustainabilityCertificateResponse>() {

    /**
     * Six names at indices 0 to 5, each tied to mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "logo",
        "darkModeLogo",
        "approvalNumber",
        "testInstitute",
        "description"
    )

    /**
     * Shared by name, approvalNumber, testInstitute and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Resolved from the Moshi instance, which supplies the adapter used for both logo variants.
     */
    private val nullableSustainabilityLogoAdapter: JsonAdapter<SustainabilityLogo?> =
        moshi.adapter(SustainabilityLogo::class.java, emptySet(), "logo")

    override fun toString(): String {
        // 55 is the exact result length: 21 + 33 + 1.
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("SustainabilityCertificateResponse")
            append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<SustainabilityCertificateResponse>? = null

    override fun fromJson(reader: JsonReader): SustainabilityCertificateResponse {
        reader.beginObject()
        // All bits start set, each key that is read clears one bit, and bits still set mark
        // parameters that take their defaults.
        var mask = -0x1
        var name: String? = null
        var logo: SustainabilityLogo? = null
        var darkModeLogo: SustainabilityLogo? = null
        var approvalNumber: String? = null
        var testInstitute: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is skipped first, since selectName does not consume it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = 0x1.inv() and mask // inv() == the bitwise NOT operation
                }
                1 -> {
                    logo = nullableSustainabilityLogoAdapter.fromJson(reader)
                    mask = 0x2.inv() and mask
                }
                2 -> {
                    darkModeLogo = nullableSustainabilityLogoAdapter.fromJson(reader)
                    mask = 0x4.inv() and mask
                }
                3 -> {
                    approvalNumber = nullableStringAdapter.fromJson(reader)
                    mask = 0x8.inv() and mask
                }
                4 -> {
                    testInstitute = nullableStringAdapter.fromJson(reader)
                    // The bits keep doubling past 0x8: 0x10 for testInstitute and 0x20 for
                    // description.
                    mask = 0x10.inv() and mask
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = 0x20.inv() and mask
                }
            }
        }

        reader.endObject()
        // -0x40 is ~0x3F, meaning all six keys were present. Example: if only name and logo are
        // present, the mask is -4, so bits 0x4 through 0x20 request defaults for the other four.
        return if (mask == -0x40) {
            SustainabilityCertificateResponse(
                name,
                logo,
                darkModeLogo,
                approvalNumber,
                testInstitute,
                description
            )
        } else {
            // The parameters are the six properties, the Int mask and the marker; the constructor
            // is looked up once and kept in the volatile field.
            val localConstructor = this.constructorRef
                ?: SustainabilityCertificateResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    SustainabilityLogo::class.java,
                    SustainabilityLogo::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, // MaskedParameters
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                name,
                logo,
                darkModeLogo,
                approvalNumber,
                testInstitute,
                description,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SustainabilityCertificateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order, and both logos go through the same logo adapter.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("logo")
        nullableSustainabilityLogoAdapter.toJson(writer, value.logo)
        writer.name("darkModeLogo")
        nullableSustainabilityLogoAdapter.toJson(writer, value.darkModeLogo)
        writer.name("approvalNumber")
        nullableStringAdapter.toJson(writer, value.approvalNumber)
        writer.name("testInstitute")
        nullableStringAdapter.toJson(writer, value.testInstitute)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
