/*
 * Converts OrderConfig to and from a JSON object with five names: four booleans that share
 * booleanAdapter and the free_returns_day integer read through intAdapter. fromJson clears one bit
 * of mask0 for each name it reads, from bit 0 for order_delay_message_enabled up to bit 4 for
 * submit_a_claim_button_enabled. If all five were read, it calls the constructor directly.
 * Otherwise the reflective default-argument constructor, cached in constructorRef, fills every
 * field whose bit is still set from the data class defaults. toJson always writes all five names
 * in declaration order.
 */
package de.fenrorel.lounge.order.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class OrderConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderConfig>() {
    /**
     * selectName returns the position in this list, 0 to 4; the branches in fromJson and the mask
     * bits follow this order. A new field needs an entry here, a branch and its own bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_delay_message_enabled",
        "pco_order_footer_enabled", "free_returns_day", "order_bundling_m2_enabled",
        "submit_a_claim_button_enabled")

    /**
     * This single adapter serves all four boolean fields, both when reading and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDelayMessageEnabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "freeReturnDays")

    @Volatile
    private var constructorRef: Constructor<OrderConfig>? = null

    override fun fromJson(reader: JsonReader): OrderConfig? {
        var isDelayMessageEnabled: Boolean? = false
        var isPCOFooterEnabled: Boolean? = false
        var freeReturnDays: Int? = 0
        var isOrderBundlingM2Enabled: Boolean? = false
        var isSubmitClaimEnabled: Boolean? = false
        // The value -1 sets all 32 bits; reads clear only the low five bits, and the rest stay
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a name appears twice, the later value overwrites the earlier one, and its
                    // bit is already clear.
                    isDelayMessageEnabled = booleanAdapter.fromJson(reader)
                    if (isDelayMessageEnabled == null) {
                        throw Util.unexpectedNull("isDelayMessageEnabled",
                            "order_delay_message_enabled", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isPCOFooterEnabled = booleanAdapter.fromJson(reader)
                    if (isPCOFooterEnabled == null) {
                        throw Util.unexpectedNull("isPCOFooterEnabled", "pco_order_footer_enabled",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    freeReturnDays = intAdapter.fromJson(reader)
                    // A JSON null here is rejected instead of falling back to 31.
                    if (freeReturnDays == null) {
                        throw Util.unexpectedNull("freeReturnDays", "free_returns_day", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isOrderBundlingM2Enabled = booleanAdapter.fromJson(reader)
                    if (isOrderBundlingM2Enabled == null) {
                        throw Util.unexpectedNull("isOrderBundlingM2Enabled",
                            "order_bundling_m2_enabled", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isSubmitClaimEnabled = booleanAdapter.fromJson(reader)
                    if (isSubmitClaimEnabled == null) {
                        throw Util.unexpectedNull("isSubmitClaimEnabled",
                            "submit_a_claim_button_enabled", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every name appeared. Example:
        // {"free_returns_day": 14} gives 0xfffffffb, so the reflective path builds an OrderConfig
        // with 14 days and all flags false.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderConfig(
                isDelayMessageEnabled!!,
                isPCOFooterEnabled!!,
                freeReturnDays!!,
                isOrderBundlingM2Enabled!!,
                isSubmitClaimEnabled!!
            )
        }
        // The parameter types are the five field types in order, then Int for the mask and the
        // DefaultConstructorMarker class.
        val localConstructor: Constructor<OrderConfig> = this.constructorRef ?:
                OrderConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it } 
        // Each field whose bit is set in mask0 takes its default inside the constructor, so an
        // empty object (mask0 -1) yields freeReturnDays 31 and all flags false.
        return localConstructor.newInstance(
            isDelayMessageEnabled,
            isPCOFooterEnabled,
            freeReturnDays,
            isOrderBundlingM2Enabled,
            isSubmitClaimEnabled,
            mask0,
            null
        )
    }

    /**
     * Writes every field, defaults included, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: OrderConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_delay_message_enabled")
        booleanAdapter.toJson(writer, value_.isDelayMessageEnabled)
        writer.name("pco_order_footer_enabled")
        booleanAdapter.toJson(writer, value_.isPCOFooterEnabled)
        writer.name("free_returns_day")
        intAdapter.toJson(writer, value_.freeReturnDays)
        writer.name("order_bundling_m2_enabled")
        booleanAdapter.toJson(writer, value_.isOrderBundlingM2Enabled)
        writer.name("submit_a_claim_button_enabled")
        booleanAdapter.toJson(writer, value_.isSubmitClaimEnabled)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the length of the result: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OrderConfig").append(')')
    }
}
