/*
 * Converts CampaignVolumesConfig to and from a JSON object with three integer keys. fromJson
 * stores each recognized key's value, clears that key's bit in a mask and skips unknown keys. When
 * every key appeared it calls the plain constructor; otherwise it calls the reflected Kotlin
 * defaults constructor, which is cached after the first lookup. toJson always writes all three
 * keys in the same order.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CampaignVolumesConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<CampaignVolumesConfig>() {
    /**
     * The index order here gives the branch numbers in fromJson and the bit each key clears: 0, 1
     * and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimum_campaigns_required",
    "visible_campaigns_count",
    "carousel_campaigns_count")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "minimumCampaignsRequired")

    @Volatile
    private var cachedConstructor: Constructor<CampaignVolumesConfig>? = null

    override fun fromJson(reader: JsonReader): CampaignVolumesConfig {
        // Set bits mark properties missing from the JSON; the defaults constructor fills them in
        var mask = -1
        reader.beginObject()
        // The zeros are placeholders; when a key is missing its bit stays set, and the defaults
        // constructor ignores the passed value.
        var minimumCampaignsRequired: Int? = 0
        var visibleCampaignsCount: Int? = 0
        var carouselCampaignsCount: Int? = 0

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and clearing its bit again changes
            // nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    minimumCampaignsRequired = intAdapter.fromJson(reader)
                    if (minimumCampaignsRequired == null) {
                        // A null result aborts parsing with an exception naming both the property
                        // and the JSON key.
                        throw Util.unexpectedNull(
                            "minimumCampaignsRequired", "minimum_campaigns_required", reader
                        )
                    }
                    mask = mask and -2
                }
                1 -> {
                    visibleCampaignsCount = intAdapter.fromJson(reader)
                    if (visibleCampaignsCount == null) {
                        throw Util.unexpectedNull(
                            "visibleCampaignsCount", "visible_campaigns_count", reader
                        )
                    }
                    mask = mask and -3
                }
                2 -> {
                    carouselCampaignsCount = intAdapter.fromJson(reader)
                    if (carouselCampaignsCount == null) {
                        throw Util.unexpectedNull(
                            "carouselCampaignsCount", "carousel_campaigns_count", reader
                        )
                    }
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the lowest three bits cleared, so all keys appeared. If only
        // visible_campaigns_count appears, mask is -1 and -3, which is -3, leaving bits 0 and 2
        // set, so the other two properties take their declared defaults.
        return if (mask == -8) {
            CampaignVolumesConfig(
                minimumCampaignsRequired!!, visibleCampaignsCount!!,
                carouselCampaignsCount!!
            )
        } else {
            // The defaults constructor takes the three values, the mask and a marker argument,
            // which is passed as null.
            val constructor = cachedConstructor ?: CampaignVolumesConfig::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    cachedConstructor = it
                }
            constructor.newInstance(minimumCampaignsRequired, visibleCampaignsCount, carouselCampaignsCount,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CampaignVolumesConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_campaigns_required")
        intAdapter.toJson(writer, value.minimumCampaignsRequired)
        writer.name("visible_campaigns_count")
        intAdapter.toJson(writer, value.visibleCampaignsCount)
        writer.name("carousel_campaigns_count")
        intAdapter.toJson(writer,
            value.carouselCampaignsCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignVolumesConfig)"
    }
}
