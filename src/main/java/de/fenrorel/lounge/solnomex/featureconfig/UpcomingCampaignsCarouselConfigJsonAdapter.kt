/*
 * Converts UpcomingCampaignsCarouselConfig to and from a JSON object with three integer keys.
 * fromJson reads recognized keys, skips the rest and tracks which keys appeared in a bit mask. It
 * then builds the object directly, or through the cached reflected defaults constructor so absent
 * keys receive the declared defaults. toJson always emits all three keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpcomingCampaignsCarouselConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpcomingCampaignsCarouselConfig>() {
    /**
     * minimum_campaigns clears bit 0 with -2, campaigns_limit clears bit 1 with -3, and
     * solnomex_position clears bit 2 with -5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimum_campaigns",
        "campaigns_limit", "solnomex_position")
    /**
     * This one int adapter serves all three properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "minimumCampaigns")

    @Volatile
    private var cachedConstructor: Constructor<UpcomingCampaignsCarouselConfig>? = null

    override fun fromJson(reader: JsonReader): UpcomingCampaignsCarouselConfig {
        // Set bits mark properties missing from the JSON; the defaults constructor fills them in
        var mask = -1
        reader.beginObject()
        // The zero placeholders are discarded for absent keys because their bits stay set.
        var minimumCampaigns: Int? = 0
        var campaignsLimit: Int? = 0
        var solnomexPosition: Int? = 0

        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, so extra fields do not fail
            // parsing; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minimumCampaigns = intAdapter.fromJson(reader)
                    // A null result aborts parsing with an exception naming the property and its
                    // JSON key.
                    if (minimumCampaigns == null) {
                        throw Util.unexpectedNull(
                            "minimumCampaigns", "minimum_campaigns", reader
                        )
                    }
                    mask = mask and -2
                }
                1 -> {
                    campaignsLimit = intAdapter.fromJson(reader)
                    if (campaignsLimit == null) {
                        throw Util.unexpectedNull(
                            "campaignsLimit", "campaigns_limit", reader
                        )
                    }
                    mask = mask and -3
                }
                2 -> {
                    solnomexPosition = intAdapter.fromJson(reader)
                    if (solnomexPosition == null) {
                        throw Util.unexpectedNull(
                            "solnomexPosition", "solnomex_position", reader
                        )
                    }
                    mask = mask and -5
                }
            }
        }

        // An empty object leaves mask at -1, so all three values come from the declared defaults
        // 4, 8 and 15.
        reader.endObject()
        // -8 means all three bits are cleared. For example, only campaigns_limit gives -3, so
        // minimumCampaigns becomes 4 and solnomexPosition becomes 15.
        return if (mask == -8) {
            UpcomingCampaignsCarouselConfig(
                minimumCampaigns!!,
                campaignsLimit!!, solnomexPosition!!
            )
        } else {
            // The parameter list is the three ints, the mask and the defaults marker, which
            // newInstance passes as null.
            val constructor = cachedConstructor ?: UpcomingCampaignsCarouselConfig::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    cachedConstructor = it
                }
            constructor.newInstance(minimumCampaigns, campaignsLimit, solnomexPosition, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UpcomingCampaignsCarouselConfig?) {
        // Null is refused rather than written; wrap this adapter with nullSafe() for nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_campaigns")
        intAdapter.toJson(writer, value.minimumCampaigns)
        writer.name("campaigns_limit")
        intAdapter.toJson(writer, value.campaignsLimit)
        writer.name("solnomex_position")
        intAdapter.toJson(writer, value.solnomexPosition)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpcomingCampaignsCarouselConfig)"
    }
}
