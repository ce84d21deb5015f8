/*
 * Converts ArticleRecommendationsConfig to and from JSON with Moshi. fromJson matches each key to
 * an index, reads it with a shared Boolean or Int adapter, and clears one bit per key in a mask.
 * When all five keys were read it calls the primary constructor. Otherwise it passes the mask to
 * the reflective default-arguments constructor, so the missing properties take their declared
 * defaults. toJson always writes all five keys in a fixed order.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleRecommendationsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleRecommendationsConfig>() {
    /**
     * selectName returns an index into this list (0 to 4, or -1 for an unknown name), and the when
     * branches and mask bits below follow the same order, so a reorder must renumber all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "best_deals_enabled",
        "best_deals_position",
        "semantic_articles_carousel_enabled",
        "semantic_articles_carousel_portrait_position",
        "semantic_articles_carousel_landscape_position",
    )
    /**
     * One Boolean adapter serves both flag properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isBestDealsCarouselEnabled",
        )
    /**
     * One Int adapter serves all three position properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "bestDealsCarouselPosition",
        )

    /**
     * Filled only the first time a default is needed; Volatile publishes the cached reference
     * across threads, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef:
        Constructor<ArticleRecommendationsConfig>? =
        null

    override fun fromJson(reader: JsonReader): ArticleRecommendationsConfig? {
        // These starting values are placeholders: a key that is never read leaves its mask bit
        // set, so the constructor default replaces the placeholder, e.g. a missing
        // best_deals_position gives 10, not 0.
        var isBestDealsCarouselEnabled: Boolean? = false
        var bestDealsCarouselPosition: Int? = 0
        var isSemanticArticlesCarouselEnabled: Boolean? = false
        var semanticArticlesCarouselPortraitPosition: Int? = 0
        var semanticArticlesCarouselLandscapePosition: Int? = 0
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present key throws unexpectedNull rather than
                    // falling back to the default.
                    isBestDealsCarouselEnabled = booleanAdapter.fromJson(reader)

                    if (isBestDealsCarouselEnabled == null) {
                        throw Util.unexpectedNull("isBestDealsCarouselEnabled", "best_deals_enabled", reader)
                    }
                    // Bit 0 belongs to property 0; a key that appears twice clears the same bit
                    // again, and the last value read wins.
                    mask =
                        mask and 0b00001.inv()
                }
                1 -> {
                    bestDealsCarouselPosition = intAdapter.fromJson(reader)
                    if (bestDealsCarouselPosition == null) {
                        throw Util.unexpectedNull("bestDealsCarouselPosition", "best_deals_position", reader)
                    }
                    mask =
                        mask and 0b00010.inv()
                }
                2 -> {
                    isSemanticArticlesCarouselEnabled = booleanAdapter.fromJson(reader)

                    if (isSemanticArticlesCarouselEnabled == null) {
                        throw Util.unexpectedNull(
                            "isSemanticArticlesCarouselEnabled",
                            "semantic_articles_carousel_enabled",
                            reader,
                        )
                    }
                    mask =
                        mask and 0b00100.inv()
                }
                3 -> {
                    semanticArticlesCarouselPortraitPosition = intAdapter.fromJson(reader)
                    if (semanticArticlesCarouselPortraitPosition == null) {
                        throw Util.unexpectedNull(
                            "semanticArticlesCarouselPortraitPosition",
                            "semantic_articles_carousel_portrait_position",
                            reader,
                        )
                    }
                    mask =
                        mask and 0b01000.inv()
                }
                4 -> {
                    semanticArticlesCarouselLandscapePosition = intAdapter.fromJson(reader)
                    if (semanticArticlesCarouselLandscapePosition == null) {
                        throw Util.unexpectedNull(
                            "semanticArticlesCarouselLandscapePosition",
                            "semantic_articles_carousel_landscape_position",
                            reader,
                        )
                    }
                    mask =
                        mask and 0b10000.inv()
                }

                -1 -> {
                    // Unknown keys are dropped with their whole value, so extra fields in the JSON
                    // do not disturb parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0b11111.inv() is -1 with its low five bits cleared, meaning every key was present; each
        // branch rejected null, so the !! assertions below cannot fail.
        return if (mask == 0b11111.inv()) {
            ArticleRecommendationsConfig(
                isBestDealsCarouselEnabled!!,
                bestDealsCarouselPosition!!,
                isSemanticArticlesCarouselEnabled!!,
                semanticArticlesCarouselPortraitPosition!!,
                semanticArticlesCarouselLandscapePosition!!,
            )
        } else {
            // Example: JSON holding only best_deals_enabled leaves the mask as -2 (low bits
            // 11110), and this path then uses defaults for the other four properties.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the five property types, then an Int for the bitmask, then the
                // default-constructor marker; this is why one more Int appears than there are Int
                // properties.
                localConstructor =
                    ArticleRecommendationsConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localConstructor
            }

            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                isBestDealsCarouselEnabled,
                bestDealsCarouselPosition,
                isSemanticArticlesCarouselEnabled,
                semanticArticlesCarouselPortraitPosition,
                semanticArticlesCarouselLandscapePosition,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleRecommendationsConfig?,
    ) {
        // Unlike fromJson, which treats a missing value as a default, this method rejects a null
        // config outright.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including values equal to their defaults, so reading this output
        // back takes the direct-constructor path in fromJson.
        writer.beginObject()
        writer.name("best_deals_enabled")

        booleanAdapter.toJson(writer, value_.isBestDealsCarouselEnabled)

        writer.name("best_deals_position")
        intAdapter.toJson(writer, value_.bestDealsCarouselPosition)
        writer.name("semantic_articles_carousel_enabled")
        booleanAdapter.toJson(writer, value_.isSemanticArticlesCarouselEnabled)
        writer.name("semantic_articles_carousel_portrait_position")
        intAdapter.toJson(writer, value_.semanticArticlesCarouselPortraitPosition)
        writer.name("semantic_articles_carousel_landscape_position")
        intAdapter.toJson(writer, value_.semanticArticlesCarouselLandscapePosition)

        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, which is handy when adapters show up in
     * logs or errors.
     */
    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(ArticleRecommendationsConfig)")
        return sb.toString()
    }
}
