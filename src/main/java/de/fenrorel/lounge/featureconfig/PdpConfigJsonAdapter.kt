/*
 * Reads and writes PdpConfig as JSON with three optional keys. fromJson records which keys
 * appeared in a bit mask. When all three are present it calls the primary constructor. Otherwise
 * it hands the mask to Kotlin's default-argument constructor, so absent fields take their declared
 * defaults. That constructor is found by reflection once and then cached.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdpConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PdpConfig>() {
    /**
     * Indexes 0 to 2 select the when branches below, and mask bits 1, 2 and 4 follow this same
     * order, which is also the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_landing_page_redirect_enabled", "brand_landing_page_redirect_urls", "pdp_recommendation_migration_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        kotlin.Boolean::class.java, emptySet(),
        "isBrandLandingPageRedirectEnabled"
    )

    private val listAdapter: JsonAdapter<List<BrandLandingPageRedirectUrls>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BrandLandingPageRedirectUrls::class.java
        ),
        emptySet(),
        "brandLandingPageRedirectUrls"
    )

    /**
     * Volatile, so a constructor cached by one thread is visible to others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PdpConfig>? = null

    override fun fromJson(reader: JsonReader): PdpConfig {
        // These are placeholders; for absent keys they are still passed, and the mask makes the
        // constructor replace them with defaults.
        var isBrandLandingPageRedirectEnabled: Boolean = false
        var brandLandingPageRedirectUrls: List<BrandLandingPageRedirectUrls>? = null
        var isPdpRecommendationMigrationEnabled: Boolean = false
        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isBrandLandingPageRedirectEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBrandLandingPageRedirectEnabled", "brand_landing_page_redirect_enabled",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    brandLandingPageRedirectUrls = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brandLandingPageRedirectUrls", "brand_landing_page_redirect_urls", reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    isPdpRecommendationMigrationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPdpRecommendationMigrationEnabled", "pdp_recommendation_migration_enabled", reader
                    )
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which means every key was read. Example: JSON
        // holding only brand_landing_page_redirect_enabled leaves a mask of -6, so the reflective
        // path runs and the list becomes empty.
        if (mask == -8) {
            // The cast holds because the list branch either assigned a non-null list or threw.
            return PdpConfig(
                isBrandLandingPageRedirectEnabled,
                brandLandingPageRedirectUrls as List<BrandLandingPageRedirectUrls>,
                isPdpRecommendationMigrationEnabled
            )
        } else {
            @Suppress("KotlinConstantConditions")
            val constructor = constructorRef ?: PdpConfig::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments are the three fields, then the mask, then null for the marker. Set
            // bits make the constructor ignore the passed value, so a null list for an absent key
            // becomes emptyList().
            return constructor.newInstance(
                isBrandLandingPageRedirectEnabled,
                brandLandingPageRedirectUrls,
                isPdpRecommendationMigrationEnabled,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PdpConfig?) {
        when(value) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
            }
        }
        // Every field is written, defaults included, so reading this output back takes the
        // direct-constructor path.
        writer.beginObject()
        writer.name("brand_landing_page_redirect_enabled")
        booleanAdapter.toJson(writer, value.isBrandLandingPageRedirectEnabled)
        writer.name("brand_landing_page_redirect_urls")
        listAdapter.toJson(writer, value.brandLandingPageRedirectUrls)
        writer.name("pdp_recommendation_migration_enabled")
        booleanAdapter.toJson(writer, value.isPdpRecommendationMigrationEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PdpConfig").append(')')
    }
}
