/*
 * Converts PhoenixAppConfig to and from JSON with Moshi. fromJson matches each key by index
 * against a fixed name list and passes its value to a delegate adapter for that type. For each of
 * the ten fields it sees, it clears one bit in a mask. If all ten were present, it calls the
 * primary constructor. Otherwise it calls the defaults constructor through reflection and passes
 * the mask, so Kotlin fills each missing field with its declared default. toJson writes the fields
 * in the same order through the same delegates.
 */
package de.fenrorel.lounge.config.phoenix

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoenixAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PhoenixAppConfig>() {
    /**
     * selectName returns indices 0 to 9 in this order, so the when branches in fromJson and the
     * mask bits must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shutdown", "maintenance", "customerCareEmail", "phoenixUrls", "mediaUrls", "isAppVersionSupported", "isConfigoEnabled", "webViewUrls", "isOctopusEnabled", "isOsSupported")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which can yield null; one instance serves
     * both shutdown and maintenance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shutdown")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerCareEmail")

    private val phoenixBaseUrlsAdapter: JsonAdapter<PhoenixBaseUrls> = moshi.adapter(PhoenixBaseUrls::class.java, emptySet(), "phoenixUrls")

    private val phoenixMediaBaseUrlsAdapter: JsonAdapter<PhoenixMediaBaseUrls> = moshi.adapter(PhoenixMediaBaseUrls::class.java, emptySet(), "mediaUrls")

    /**
     * One instance of this adapter serves all four non-null flags; fromJson turns any null result
     * into an error with an elvis throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAppVersionSupported")

    private val phoenixWebViewUrlsAdapter: JsonAdapter<PhoenixWebViewUrls> = moshi.adapter(PhoenixWebViewUrls::class.java, emptySet(), "webViewUrls")

    /**
     * Caches the reflective defaults constructor. Volatile makes one thread's write visible to the
     * others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PhoenixAppConfig>? = null
    /**
     * The capacity 38 equals the result's length: 21 characters of prefix, 16 of the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PhoenixAppConfig").append(')')
        }

    /**
     * Unknown keys are skipped and missing keys are allowed. A JSON null for a non-null field
     * throws. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): PhoenixAppConfig {
        var shutdown: Boolean? = null
        var maintenance: Boolean? = null
        var customerCareEmail: String? = null
        var phoenixUrls: PhoenixBaseUrls? = null
        var mediaUrls: PhoenixMediaBaseUrls? = null
        // False is only a placeholder. If the key is missing, its mask bit stays set and the
        // declared default replaces it, so isAppVersionSupported ends up true.
        var isAppVersionSupported: Boolean? = false
        var isConfigoEnabled: Boolean? = false
        var webViewUrls: PhoenixWebViewUrls? = null
        var isOctopusEnabled: Boolean? = false
        var isOsSupported: Boolean? = false
        // All 32 bits start set, and field n clears bit n. Bits 10 and up are never cleared, so an
        // object with every key leaves 0xfffffc00.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // This name is not in options, so the name and its whole value, nested objects
                    // included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // shutdown
                    shutdown = nullableBooleanAdapter.fromJson(reader)
                    // Clears only bit 0: -1 and 0xFFFFFFFE gives 0xFFFFFFFE. The bit counts as
                    // read even if the value was JSON null.
                    mask = mask and (0x1u.inv().toInt())
                }
                1 -> {
                    // maintenance
                    maintenance = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (0x2u.inv().toInt())
                }
                2 -> {
                    // customerCareEmail
                    customerCareEmail = stringAdapter.fromJson(reader)
                    mask = mask and (0x4u.inv().toInt())
                }
                3 -> {
                    // An explicit JSON null here throws rather than falling back to the default
                    // instance. The default is used only when the key is missing.
                    phoenixUrls = phoenixBaseUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoenixUrls", "phoenixUrls", reader)
                    mask = mask and (0x8u.inv().toInt())
                }
                4 -> {
                    mediaUrls = phoenixMediaBaseUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaUrls", "mediaUrls", reader)
                    mask = mask and (0x10u.inv().toInt())
                }
                5 -> {
                    // isAppVersionSupported
                    isAppVersionSupported = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAppVersionSupported", "isAppVersionSupported", reader
                    )
                    mask = mask and (0x20u.inv().toInt())
                }
                6 -> {
                    // isConfigoEnabled
                    isConfigoEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isConfigoEnabled", "isConfigoEnabled", reader
                    )
                    mask = mask and (0x40u.inv().toInt())
                }
                7 -> {
                    // webViewUrls
                    webViewUrls = phoenixWebViewUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webViewUrls", "webViewUrls", reader
                    )
                    mask = mask and (0x80u.inv().toInt())
                }
                8 -> {
                    // isOctopusEnabled
                    isOctopusEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOctopusEnabled", "isOctopusEnabled", reader
                    )
                    mask = mask and (0x100u.inv().toInt())
                }
                9 -> {
                    // isOsSupported
                    isOsSupported = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOsSupported", "isOsSupported", reader
                    )
                    mask = mask and (0x200u.inv().toInt())
                }
            }
        }
        reader.endObject()
        // JSON holding only shutdown leaves mask 0xFFFFFFFE, so the reflective path runs. Only an
        // object with all ten keys takes the direct call. There each !! holds, because every
        // non-null field was assigned or else threw.
        return if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PhoenixAppConfig(
                shutdown = shutdown,
                maintenance = maintenance,
                customerCareEmail = customerCareEmail,
                phoenixUrls = phoenixUrls!!,
                mediaUrls = mediaUrls!!,
                isAppVersionSupported = isAppVersionSupported!!,
                isConfigoEnabled = isConfigoEnabled!!,
                webViewUrls = webViewUrls!!,
                isOctopusEnabled = isOctopusEnabled!!,
                isOsSupported = isOsSupported!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PhoenixAppConfig> = this.constructorRef ?:
                PhoenixAppConfig::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, PhoenixBaseUrls::class.java,
                PhoenixMediaBaseUrls::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, PhoenixWebViewUrls::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the constructor so later calls skip getDeclaredConstructor. Its
                        // parameters are the ten property types, then an Int mask and the marker
                        // type, which together match Kotlin's synthetic defaults constructor.
                        this.constructorRef = it
            }
            // For each mask bit still set, the constructor ignores the value passed and uses that
            // parameter's declared default. With isOsSupported missing, bit 9 stays set and the
            // false placeholder becomes true. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                shutdown,
                maintenance,
                customerCareEmail,
                phoenixUrls,
                mediaUrls,
                isAppVersionSupported,
                isConfigoEnabled,
                webViewUrls,
                isOctopusEnabled,
                isOsSupported,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PhoenixAppConfig?) {
        if (value == null) {
            // A null top-level value is an error here; wrapping this adapter with nullSafe() gives
            // one that accepts null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the ten fields in the order of options, through the same delegate adapters
        // fromJson reads with, so each value is encoded as fromJson expects.
        writer.beginObject()
        writer.name("shutdown")
        nullableBooleanAdapter.toJson(writer, value.shutdown)
        writer.name("maintenance")
        nullableBooleanAdapter.toJson(writer, value.maintenance)
        writer.name("customerCareEmail")
        stringAdapter.toJson(writer, value.customerCareEmail)
        writer.name("phoenixUrls")
        phoenixBaseUrlsAdapter.toJson(writer, value.phoenixUrls)
        writer.name("mediaUrls")
        phoenixMediaBaseUrlsAdapter.toJson(writer, value.mediaUrls)
        writer.name("isAppVersionSupported")
        booleanAdapter.toJson(writer, value.isAppVersionSupported)
        writer.name("isConfigoEnabled")
        booleanAdapter.toJson(writer, value.isConfigoEnabled)
        writer.name("webViewUrls")
        phoenixWebViewUrlsAdapter.toJson(writer, value.webViewUrls)
        writer.name("isOctopusEnabled")
        booleanAdapter.toJson(writer, value.isOctopusEnabled)
        writer.name("isOsSupported")
        booleanAdapter.toJson(writer, value.isOsSupported)
        writer.endObject()
    }
}
