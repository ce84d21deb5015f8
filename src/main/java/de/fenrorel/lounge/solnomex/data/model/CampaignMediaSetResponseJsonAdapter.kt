/*
 * Converts CampaignMediaSetResponse to and from JSON, decoding all four keys through one shared
 * CampaignMediaResponse adapter. Because the data class declares default values, fromJson records
 * in a bit mask which keys appeared. When all four appear, it calls the primary constructor
 * directly. Otherwise it reflectively invokes the Kotlin default-argument constructor and passes
 * the mask, so that the missing properties receive their defaults. That constructor is looked up
 * on first need and then reused from a volatile field.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CampaignMediaSetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignMediaSetResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("mobile", "upcoming", "campaigns1x1", "campaigns2x1")

    private val nullableCampaignMediaResponseAdapter: JsonAdapter<CampaignMediaResponse?> = moshi
        .adapter(CampaignMediaResponse::class.java, emptySet(), "mobile")

    /**
     * Filled lazily with the default-argument constructor; it is volatile so that a lookup made on
     * one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<CampaignMediaSetResponse>? = null
    override fun fromJson(reader: JsonReader): CampaignMediaSetResponse {
        reader.beginObject()
        var mobile: CampaignMediaResponse? = null
        var upcoming: CampaignMediaResponse? = null
        var campaigns1x1: CampaignMediaResponse? = null
        var campaigns2x1: CampaignMediaResponse? = null
        // Starts with every bit set. Each key that is found clears its own bit, from 1 for mobile
        // up to 8 for campaigns2x1. A key that is present with a JSON null still clears its bit.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobile = nullableCampaignMediaResponseAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    upcoming = nullableCampaignMediaResponseAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    campaigns1x1 = nullableCampaignMediaResponseAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    campaigns2x1 = nullableCampaignMediaResponseAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when the low four bits are all cleared. For example, with just mobile
        // and campaigns2x1 present, mask is -1 with bits 1 and 8 cleared, which is 0xFFFFFFF6.
        // Bits 2 and 4 remain set, so upcoming and campaigns1x1 take their defaults.
        if (mask == 0xFFFFFFF0.toInt()) {
            return CampaignMediaSetResponse(
                mobile = mobile,
                upcoming = upcoming,
                campaigns1x1 = campaigns1x1,
                campaigns2x1 = campaigns2x1
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply.
        var localConstructor: Constructor<CampaignMediaSetResponse>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors the four properties, followed by the Int mask and the
            // marker type that Kotlin appends to default-argument constructors.
            localConstructor = CampaignMediaSetResponse::class.java.getDeclaredConstructor(
                CampaignMediaResponse::class.java,
                CampaignMediaResponse::class.java,
                CampaignMediaResponse::class.java,
                CampaignMediaResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with their defaults.
        return localConstructor.newInstance(mobile, upcoming, campaigns1x1, campaigns2x1, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CampaignMediaSetResponse?) {
        if (value == null) {
            // Writing a null value is refused rather than emitted; nullSafe wrapping is required
            // for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        nullableCampaignMediaResponseAdapter.toJson(writer, value.mobile)
        writer.name("upcoming")
        nullableCampaignMediaResponseAdapter.toJson(writer, value.upcoming)
        writer.name("campaigns1x1")
        nullableCampaignMediaResponseAdapter.toJson(writer, value.campaigns1x1)
        writer.name("campaigns2x1")
        nullableCampaignMediaResponseAdapter.toJson(writer, value.campaigns2x1)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CampaignMediaSetResponse").append(')')
    }
}
