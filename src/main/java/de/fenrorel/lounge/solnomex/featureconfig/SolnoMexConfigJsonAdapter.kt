/*
 * Maps SolnoMexConfig to and from a JSON object with two boolean keys and one integer key.
 * fromJson clears one mask bit per recognized key and skips all other keys. It builds the object
 * directly when all three keys appeared. Otherwise it uses the cached reflected defaults
 * constructor, so missing keys get the class defaults. toJson always writes every key in options
 * order.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SolnoMexConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SolnoMexConfig>() {

    /**
     * Positions 0, 1 and 2 select the branches below, which clear the mask with -2, -3 and -5
     * respectively.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gre_enabled", "gre_campaign_carousel_limit", "category_tab_compose_fragment_enabled")
    /**
     * This adapter is shared by both boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "greEnabled")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "greCampaignCarouselLimit")

    @Volatile
    private var cachedConstructor: Constructor<SolnoMexConfig>? = null

    override fun fromJson(reader: JsonReader): SolnoMexConfig {
        // These are placeholders only; for an absent key the defaults constructor substitutes the
        // declared value, so a missing gre_campaign_carousel_limit yields 6, not 0.
        var greCampaignCarouselLimit: Int? = 0
        var greEnabled: Boolean? = false
        var isCategoryTabComposeFragmentEnabled: Boolean? = false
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
                    greEnabled = booleanAdapter.fromJson(reader)
                    // A null result stops parsing with an exception naming the property and the
                    // JSON key; the same holds in the other two branches.
                    if (greEnabled == null) {
                        throw Util.unexpectedNull("greEnabled", "gre_enabled", reader)
                    }
                    mask = mask and -2
                }
                1 -> {
                    greCampaignCarouselLimit = intAdapter.fromJson(reader)
                    if (greCampaignCarouselLimit == null) {
                        throw Util.unexpectedNull("greCampaignCarouselLimit", "gre_campaign_carousel_limit", reader)
                    }
                    mask = mask and -3
                }
                2 -> {
                    isCategoryTabComposeFragmentEnabled = booleanAdapter.fromJson(reader)
                    if (isCategoryTabComposeFragmentEnabled == null) {
                        throw Util.unexpectedNull(
                            "isCategoryTabComposeFragmentEnabled",
                            "category_tab_compose_fragment_enabled",
                            reader
                        )
                    }
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Example: {"gre_enabled": true} clears bit 0 only, giving -2, so the reflected path keeps
        // true, fills the limit with 6 and fills the compose fragment flag with false.
        return if (mask == -8) {
            // Named arguments match the data class parameters by name, so their order here differs
            // from the declaration without effect.
            SolnoMexConfig(
                greCampaignCarouselLimit = greCampaignCarouselLimit!!,
                greEnabled = greEnabled!!,
                isCategoryTabComposeFragmentEnabled = isCategoryTabComposeFragmentEnabled!!,
            )
        } else {
            // Parameter types follow declaration order (Boolean, Int, Boolean), then the mask and
            // the marker; newInstance below must pass values in that same order.
            val constructor = cachedConstructor ?: SolnoMexConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            constructor.newInstance(greEnabled, greCampaignCarouselLimit, isCategoryTabComposeFragmentEnabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SolnoMexConfig?) {
        // Null is rejected; callers wanting null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gre_enabled")
        booleanAdapter.toJson(writer, value.greEnabled)
        writer.name("gre_campaign_carousel_limit")
        intAdapter.toJson(writer, value.greCampaignCarouselLimit)
        writer.name("category_tab_compose_fragment_enabled")
        booleanAdapter.toJson(writer, value.isCategoryTabComposeFragmentEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SolnoMexConfig)"
    }
}
