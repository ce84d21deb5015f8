/*
 * Reads and writes CampaignShipping as a JSON object with the keys text, delivery_starts_at and
 * delivery_ends_at. fromJson gathers the known keys and skips all others. Only text has a default
 * value, so the mask tracks text alone. When text is present the constructor is called directly;
 * otherwise a cached reflective constructor fills in its default. toJson writes all three keys in
 * a fixed order.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaignShippingJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignShipping>() {
    /**
     * The positions in this list are the numbers matched in fromJson, so the list and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "delivery_starts_at",
            "delivery_ends_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<CampaignShipping>? = null

    override fun fromJson(reader: JsonReader): CampaignShipping {
        var text: String? = null
        var deliveryStartsAt: String? = null
        var deliveryEndsAt: String? = null
        // A cleared bit marks a defaulted constructor parameter that was read from JSON
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                // These keys have no mask bit, so a missing delivery key simply stays null with no
                // error.
                1 -> deliveryStartsAt = nullableStringAdapter.fromJson(reader)
                2 -> deliveryEndsAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 matters here: -1 with that bit cleared is -2. For {"delivery_starts_at":"x"}
        // the mask stays -1, so text gets its default null.
        return if (_mask == -2) {
            CampaignShipping(
                text = text,
                deliveryStartsAt = deliveryStartsAt,
                deliveryEndsAt = deliveryEndsAt
            )
        } else {
            // Let the synthetic default constructor fill in the parameters that were not read
            val localConstructor: Constructor<CampaignShipping> = this.constructorRef
                ?: CampaignShipping::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the constructor's order: the three strings, then the mask, then
            // null for the marker.
            localConstructor.newInstance(text, deliveryStartsAt, deliveryEndsAt, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampaignShipping?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are written or dropped according to the writer's serializeNulls setting.
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("delivery_starts_at")
        nullableStringAdapter.toJson(writer, value.deliveryStartsAt)
        writer.name("delivery_ends_at")
        nullableStringAdapter.toJson(writer, value.deliveryEndsAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(CampaignShipping)") }
}
