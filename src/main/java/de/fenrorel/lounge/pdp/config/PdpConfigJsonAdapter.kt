/*
 * Reads and writes PdpConfig as a JSON object with four known keys and skips any other key.
 * fromJson clears one mask bit for each key it reads. If all four keys appeared it calls the plain
 * constructor. Otherwise it passes the mask to the Kotlin default-arguments constructor, which
 * fills in the declared defaults for the keys that were missing. That constructor is found by
 * reflection on the first such object and cached in constructorRef. toJson always emits all four
 * names in the same order, so written output carries every field explicitly.
 */
package de.fenrorel.lounge.pdp.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.fenrorel.lounge.pdp.data.BrandLandingPageRedirectUrls
import java.lang.reflect.Constructor

class PdpConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PdpConfig>() {
    /**
     * Positions 0 to 3 must match the when branches in fromJson and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_landing_page_redirect_enabled",
        "brand_landing_page_redirect_urls", "pdp_recommendation_migration_enabled", "rich_media_content_brand_ids")

    /**
     * Shared by both boolean properties; the name passed here only labels the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isBrandLandingPageRedirectEnabled")

    /**
     * The parameterized type keeps the element type, so each list entry is decoded with the
     * adapter for BrandLandingPageRedirectUrls.
     */
    private val brandLandingPageRedirectUrlsAdapter: JsonAdapter<List<BrandLandingPageRedirectUrls>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrandLandingPageRedirectUrls::class.java),
        emptySet(), "brandLandingPageRedirectUrls")

    /**
     * Filled on first use; concurrent first calls may each look it up, and the later write
     * replaces an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PdpConfig>? = null

    private val marketingMaterialsBrandIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "marketingMaterialsBrandIds")

    override fun fromJson(reader: JsonReader): PdpConfig? {
        // Values in slots whose mask bit stays set are ignored by the default-arguments
        // constructor, so these initial values never reach the object.
        var isBrandLandingPageRedirectEnabled: Boolean? = false
        var isPdpRecommendationMigrationEnabled: Boolean? = false
        var brandLandingPageRedirectUrls: List<BrandLandingPageRedirectUrls>? = null
        var marketingMaterialsBrandIds: List<String>? = null
        // Bit 0 is the redirect flag, bit 1 the redirect URLs, bit 2 the migration flag and bit 3
        // the brand ids; each bit is cleared when its key is read.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the four keys throws with the Kotlin name, the JSON
                    // name and the reader path instead of taking the default.
                    isBrandLandingPageRedirectEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBrandLandingPageRedirectEnabled", "brand_landing_page_redirect_enabled", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    brandLandingPageRedirectUrls = brandLandingPageRedirectUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandLandingPageRedirectUrls", "brand_landing_page_redirect_urls", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isPdpRecommendationMigrationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPdpRecommendationMigrationEnabled", "pdp_recommendation_migration_enabled", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    marketingMaterialsBrandIds = marketingMaterialsBrandIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketingMaterialsBrandIds", "rich_media_content_brand_ids", reader)
                    // 0xfffffff7 clears bit 3 only.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits all cleared, which holds only when every key was read.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters of the default constructor are satisfied, call it directly.
            @Suppress("UNCHECKED_CAST")
            return PdpConfig(
                isBrandLandingPageRedirectEnabled as Boolean,
                brandLandingPageRedirectUrls as List<BrandLandingPageRedirectUrls>,
                isPdpRecommendationMigrationEnabled as Boolean,
                marketingMaterialsBrandIds as List<String>
            )
        }
        // Example: {"pdp_recommendation_migration_enabled":true} leaves mask0 at 0xfffffffb, so
        // bits 0, 1 and 3 stay set and the result has the redirect flag false and both lists
        // empty.
        val localConstructor: Constructor<PdpConfig> = this.constructorRef ?:
        PdpConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so that later objects with missing keys skip the reflective lookup.
            this.constructorRef = it
        }
        // Call the synthetic constructor with default arguments to call the Kotlin synthesized default constructor.
        return localConstructor.newInstance(isBrandLandingPageRedirectEnabled, brandLandingPageRedirectUrls,
            isPdpRecommendationMigrationEnabled, marketingMaterialsBrandIds, mask0, null) as PdpConfig
    }

    override fun toJson(writer: JsonWriter, value: PdpConfig?) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when their values equal the defaults.
        writer.beginObject()
        writer.name("brand_landing_page_redirect_enabled")
        booleanAdapter.toJson(writer, value.isBrandLandingPageRedirectEnabled)
        writer.name("brand_landing_page_redirect_urls")
        brandLandingPageRedirectUrlsAdapter.toJson(writer, value.brandLandingPageRedirectUrls)
        writer.name("pdp_recommendation_migration_enabled")
        booleanAdapter.toJson(writer, value.isPdpRecommendationMigrationEnabled)
        writer.name("rich_media_content_brand_ids")
        marketingMaterialsBrandIdsAdapter.toJson(writer, value.marketingMaterialsBrandIds)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of "GeneratedJsonAdapter(PdpConfig)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PdpConfig").append(')')
    }
}
