/*
 * Converts EnergyLabelInfoResponse to and from a JSON object with the keys product_sheet and
 * energy_label, and one shared EnergyMediaResponse adapter decodes both. fromJson records the keys
 * it saw in a bitmask. It builds the result directly when both keys appeared and through a cached
 * default-argument constructor when one did not. toJson writes both keys in order.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class EnergyLabelInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnergyLabelInfoResponse>() {
    @Volatile
    private var constructorRef: Constructor<EnergyLabelInfoResponse>? = null

    /**
     * Indices from selectName follow this order: 0 is product_sheet and 1 is energy_label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_sheet", "energy_label")

    /**
     * One adapter serves both fields, even though the productSheet label names this lookup in
     * Moshi errors.
     */
    private val nullableEnergyMediaResponseAdapter: JsonAdapter<EnergyMediaResponse?> =
        moshi.adapter(
            EnergyMediaResponse::class.java,
            emptySet(),
            "productSheet",
        )

    override fun fromJson(reader: JsonReader): EnergyLabelInfoResponse {
        var productSheet: EnergyMediaResponse? = null
        var energyLabel: EnergyMediaResponse? = null
        // Example: a body with only energy_label clears bit 2 and leaves -1 and ~2 = -3. That is
        // not -4, so the constructor below receives -3 and defaults productSheet from bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is accepted and still clears the bit, so the field stays
                    // null instead of taking the class default.
                    productSheet = nullableEnergyMediaResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    energyLabel = nullableEnergyMediaResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return EnergyLabelInfoResponse(
                productSheet = productSheet,
                energyLabel = energyLabel,
            )
        }
        // Some fields were absent: the synthetic constructor applies the class defaults for them
        val localConstructor = this.constructorRef ?: EnergyLabelInfoResponse::class.java.getDeclaredConstructor(
            EnergyMediaResponse::class.java,
            EnergyMediaResponse::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(productSheet, energyLabel, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EnergyLabelInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("product_sheet")
        nullableEnergyMediaResponseAdapter.toJson(writer, value_.productSheet)
        writer.name("energy_label")
        nullableEnergyMediaResponseAdapter.toJson(writer, value_.energyLabel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnergyLabelInfoResponse)"
    }
}
