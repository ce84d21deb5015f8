/*
 * Reads and writes OmnibusConfig as a JSON object holding one boolean key. fromJson records in a
 * mask whether the key appeared. It uses the plain constructor when the key appeared and the
 * cached reflected defaults constructor when it did not. toJson always writes the key.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OmnibusConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OmnibusConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("omnibus_campaign_discount_compliance_enabled")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isCampaignDiscountComplianceEnabled")

    @Volatile
    private var cachedConstructor: Constructor<OmnibusConfig>? = null

    override fun fromJson(reader: JsonReader): OmnibusConfig {
        // The false here is a placeholder; with the key absent, the defaults constructor uses the
        // declared default instead.
        var isCampaignDiscountComplianceEnabled: Boolean? = false
        // Set bits mark properties missing from the JSON; the defaults constructor fills them in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isCampaignDiscountComplianceEnabled = booleanAdapter.fromJson(reader)
                    if (isCampaignDiscountComplianceEnabled == null) {
                        throw Util.unexpectedNull(
                            "isCampaignDiscountComplianceEnabled",
                            "omnibus_campaign_discount_compliance_enabled",
                            reader
                        )
                    }

                    // Plain assignment gives the same result as clearing bit 0 because only one
                    // bit is tracked: -1 becomes -2.
                    mask = -2
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves mask at -1, so the reflected path runs and the property takes
        // its declared default of false.
        return if (mask == -2) {
            OmnibusConfig(isCampaignDiscountComplianceEnabled!!)
        } else {
            // The constructor is cached after the first lookup; its marker argument is passed as
            // null.
            val constructor = cachedConstructor ?: OmnibusConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            constructor.newInstance(isCampaignDiscountComplianceEnabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmnibusConfig?) {
        // Null values are refused; the message points to nullSafe() for nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("omnibus_campaign_discount_compliance_enabled")
        booleanAdapter.toJson(writer, value.isCampaignDiscountComplianceEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmnibusConfig)"
    }
}
