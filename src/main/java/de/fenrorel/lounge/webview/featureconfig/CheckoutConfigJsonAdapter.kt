/*
 * Turns a checkout JSON object into CheckoutConfig and back. fromJson reads the object once,
 * storing each known boolean and clearing that field's bit in mask, and it skips unknown names.
 * With all three keys present it calls the plain constructor. Otherwise the default-argument
 * constructor, looked up once by reflection and cached, supplies the missing values.
 */
package de.fenrorel.lounge.webview.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class CheckoutConfig(
 *   @Json(name = "payment_sdk_enabled") val isDeviceSwitchEnabled: Boolean = false,
 *   @Json(name = "paypal_force_custom_tabs_enabled") val isPaypalForceCustomTabsEnabled: Boolean = false,
 *   @Json(name = "paypal_device_switch_with_custom_tabs_enabled") val isPaypalDeviceSwitchWithCustomTabsEnabled: Boolean = false
 * )
 * ```
 */
class CheckoutConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutConfig>() {
    /**
     * The index order here sets the branch numbers 0, 1 and 2 in fromJson, so these entries must
     * stay aligned with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_sdk_enabled",
        "paypal_force_custom_tabs_enabled",
        "paypal_device_switch_with_custom_tabs_enabled"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDeviceSwitchEnabled"
    )

    /**
     * Filled on the first call that meets a partial object; concurrent first calls may each look
     * it up, and any of the results serves.
     */
    @Volatile
    private var constructorCache: Constructor<CheckoutConfig>? = null

    override fun fromJson(reader: JsonReader): CheckoutConfig {
        reader.beginObject()

        var isDeviceSwitchEnabled: Boolean? = false
        var isPaypalForceCustomTabsEnabled: Boolean? = false
        var isPaypalDeviceSwitchWithCustomTabsEnabled: Boolean? = false
        // All bits start set, and each field read clears its own bit, so a bit still set later
        // marks a parameter that takes its declared default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null is rejected with an exception naming both the property
                    // and the key, rather than falling back to false.
                    isDeviceSwitchEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isDeviceSwitchEnabled",
                        "payment_sdk_enabled",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    isPaypalForceCustomTabsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPaypalForceCustomTabsEnabled",
                        "paypal_force_custom_tabs_enabled",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    isPaypalDeviceSwitchWithCustomTabsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPaypalDeviceSwitchWithCustomTabsEnabled",
                        "paypal_device_switch_with_custom_tabs_enabled",
                        reader
                    )
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, so every key was read and the !! checks always pass.
        if (mask == -8) {
            return CheckoutConfig(
                isDeviceSwitchEnabled = isDeviceSwitchEnabled!!,
                isPaypalForceCustomTabsEnabled = isPaypalForceCustomTabsEnabled!!,
                isPaypalDeviceSwitchWithCustomTabsEnabled = isPaypalDeviceSwitchWithCustomTabsEnabled!!
            )
        }

        // This is the signature of the synthetic default-argument constructor: the three booleans,
        // an int bitmask and a marker parameter.
        val constructor = constructorCache ?: CheckoutConfig::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }

        // Example: with only payment_sdk_enabled present, mask is -2, so bits 1 and 2 stay set and
        // the two PayPal flags take their defaults; the trailing null fills the marker slot.
        return constructor.newInstance(
            isDeviceSwitchEnabled,
            isPaypalForceCustomTabsEnabled,
            isPaypalDeviceSwitchWithCustomTabsEnabled,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("payment_sdk_enabled")
        booleanAdapter.toJson(writer, value.isDeviceSwitchEnabled)
        writer.name("paypal_force_custom_tabs_enabled")
        booleanAdapter.toJson(writer, value.isPaypalForceCustomTabsEnabled)
        writer.name("paypal_device_switch_with_custom_tabs_enabled")
        booleanAdapter.toJson(writer, value.isPaypalDeviceSwitchWithCustomTabsEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutConfig)"
}
