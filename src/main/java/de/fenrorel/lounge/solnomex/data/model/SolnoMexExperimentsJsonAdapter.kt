/*
 * Reads and writes SolnoMexExperiments, which holds five required booleans, as a JSON object.
 * fromJson fills one nullable local per key through a single shared Boolean adapter and skips
 * unknown keys. It builds the object only after the whole JSON object is read. An explicit null
 * fails at its key, and an absent key fails at construction. toJson writes all five keys in the
 * same order as the options.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SolnoMexExperimentsJsonAdapter(moshi: Moshi) : JsonAdapter<SolnoMexExperiments>() {
    /**
     * Each name's index is its branch number in fromJson; reordering one without the other sends
     * values to the wrong flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCampaignRedesignEnabled",
            "isShowStopperEnabled", "showFastDeliveryFlagRedesign", "isLowerCcfPositionEnabled",
            "isNewCcfImagesEnabled")

    /**
     * One adapter serves all five flags, since they share the Boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isCampaignRedesignEnabled")

    override fun fromJson(reader: JsonReader): SolnoMexExperiments {
        // Nullable locals tell an absent key, which stays null, apart from a value that was read;
        // a repeated key simply overwrites the earlier value.
        var isCampaignRedesignEnabled: Boolean? = null
        var isShowStopperEnabled: Boolean? = null
        var showFastDeliveryFlagRedesign: Boolean? = null
        var isLowerCcfPositionEnabled: Boolean? = null
        var isNewCcfImagesEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter raises Util.unexpectedNull, which names the property
                    // and its JSON key.
                    isCampaignRedesignEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCampaignRedesignEnabled",
                                    "isCampaignRedesignEnabled", reader)
                }
                1 -> {
                    isShowStopperEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isShowStopperEnabled",
                                    "isShowStopperEnabled", reader)
                }
                2 -> {
                    showFastDeliveryFlagRedesign = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showFastDeliveryFlagRedesign",
                                    "showFastDeliveryFlagRedesign", reader)
                }
                3 -> {
                    isLowerCcfPositionEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isLowerCcfPositionEnabled",
                                    "isLowerCcfPositionEnabled", reader)
                }
                4 -> {
                    isNewCcfImagesEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isNewCcfImagesEnabled",
                                    "isNewCcfImagesEnabled", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every flag is required and has no default. For example, {"isShowStopperEnabled":true} on
        // its own throws Util.missingProperty for isCampaignRedesignEnabled, the first check
        // reached.
        return SolnoMexExperiments(
            isCampaignRedesignEnabled = isCampaignRedesignEnabled ?: throw Util.missingProperty("isCampaignRedesignEnabled", "isCampaignRedesignEnabled", reader),
            isShowStopperEnabled = isShowStopperEnabled ?: throw Util.missingProperty("isShowStopperEnabled", "isShowStopperEnabled", reader),
            showFastDeliveryFlagRedesign = showFastDeliveryFlagRedesign ?: throw Util.missingProperty("showFastDeliveryFlagRedesign", "showFastDeliveryFlagRedesign", reader),
            isLowerCcfPositionEnabled = isLowerCcfPositionEnabled ?: throw Util.missingProperty("isLowerCcfPositionEnabled", "isLowerCcfPositionEnabled", reader),
            isNewCcfImagesEnabled = isNewCcfImagesEnabled ?: throw Util.missingProperty("isNewCcfImagesEnabled", "isNewCcfImagesEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SolnoMexExperiments?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCampaignRedesignEnabled")
        booleanAdapter.toJson(writer, value.isCampaignRedesignEnabled)
        writer.name("isShowStopperEnabled")
        booleanAdapter.toJson(writer, value.isShowStopperEnabled)
        writer.name("showFastDeliveryFlagRedesign")
        booleanAdapter.toJson(writer, value.showFastDeliveryFlagRedesign)
        writer.name("isLowerCcfPositionEnabled")
        booleanAdapter.toJson(writer, value.isLowerCcfPositionEnabled)
        writer.name("isNewCcfImagesEnabled")
        booleanAdapter.toJson(writer, value.isNewCcfImagesEnabled)
        writer.endObject()
    }

    /**
     * The capacity of 41 matches the length of the text that is appended.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SolnoMexExperiments)") }
}
