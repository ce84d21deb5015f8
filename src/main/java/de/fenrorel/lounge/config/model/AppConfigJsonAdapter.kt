/*
 * Converts AppConfig to and from JSON for its seven non-transient properties. fromJson reads keys
 * in any order into locals and clears one mask bit per key seen. It uses the plain constructor
 * when all seven keys appeared, and a cached reflective defaults constructor otherwise. The two
 * transient flags hold constructor positions 0 and 1, so their bits are never cleared and they
 * always receive defaults. toJson writes the seven keys and neither flag.
 */
package de.fenrorel.lounge.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {

    /**
     * A name's index in this list selects the branch below, but the mask bits are offset by two:
     * option i clears bit i + 2, because constructor parameters 0 and 1 are the transient flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hotLineNumber", "customerCareEmail", "businessHoursInfo",
        "phoenixUrls", "mediaUrls", "isAppVersionSupported", "webViewUrls"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "hotLineNumber"
    )

    /**
     * The nested-object adapters and the Boolean adapter may return null. fromJson turns that into
     * an error, since the matching properties are non-null.
     */
    private val phoenixUrlsAdapter = moshi.adapter<PhoenixBaseUrls?>(
        PhoenixBaseUrls::class.java, emptySet(), "phoenixUrls"
    )

    private val mediaUrlsAdapter = moshi.adapter<MediaBaseUrls>(
        MediaBaseUrls::class.java, emptySet(), "mediaUrls"
    )

    private val isAppVersionSupportedAdapter = moshi.adapter<Boolean?>(
        Boolean::class.java, emptySet(), "isAppVersionSupported"
    )

    private val webViewUrlsAdapter = moshi.adapter<WebViewUrls?>(
        WebViewUrls::class.java, emptySet(), "webViewUrls"
    )

    @Volatile
    private var constructorRef: Constructor<AppConfig>? = null

    override fun fromJson(reader: JsonReader): AppConfig {
        var hotLineNumber: String? = null
        var customerCareEmail: String? = null
        var businessHoursInfo: String? = null
        var phoenixUrls: PhoenixBaseUrls? = null
        var mediaUrls: MediaBaseUrls? = null
        // false is only a placeholder. If the key is absent, bit 7 stays set and the defaults
        // constructor substitutes true.
        var isAppVersionSupported = false
        var webViewUrls: WebViewUrls? = null
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    hotLineNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                1 -> {
                    customerCareEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                2 -> {
                    businessHoursInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                3 -> {
                    // An explicit JSON null for this non-null property throws the exception built
                    // by Util.unexpectedNull instead of falling back to the default.
                    phoenixUrls = phoenixUrlsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "phoenixUrls",
                            "phoenixUrls",
                            reader
                        )
                    mask0 = mask0 and 0x00000020.inv()
                }

                4 -> {
                    mediaUrls = mediaUrlsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mediaUrls",
                            "mediaUrls",
                            reader
                        )
                    mask0 = mask0 and 0x00000040.inv()
                }

                5 -> {
                    isAppVersionSupported = isAppVersionSupportedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAppVersionSupported",
                            "isAppVersionSupported",
                            reader
                        )
                    // 0xffffff7f equals 0x00000080.inv(), so this clears bit 7 just like the other
                    // branches, only written in a different form.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                6 -> {
                    webViewUrls = webViewUrlsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "webViewUrls",
                            "webViewUrls",
                            reader
                        )
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }

        reader.endObject()

        // Every JSON property was present; only the transient flags keep their defaults.
        return if (mask0 == 0xfffffe03.toInt()) {
            // Clearing bits 2 to 8, which together make 0x1fc, from -1 gives 0xfffffe03, with bits
            // 0 and 1 still set. The casts cannot fail here, because each nested value had to be
            // assigned non-null to clear its bit.
            AppConfig(
                hotLineNumber = hotLineNumber,
                customerCareEmail = customerCareEmail,
                businessHoursInfo = businessHoursInfo,
                phoenixUrls = phoenixUrls as PhoenixBaseUrls,
                mediaUrls = mediaUrls as MediaBaseUrls,
                isAppVersionSupported = isAppVersionSupported,
                webViewUrls = webViewUrls as WebViewUrls,
            )
        } else {
            // Example: {"hotLineNumber":"x"} leaves mask0 at 0xfffffffb, so this branch runs. The
            // signature lists the two nullable Boolean flags first, then the primitive boolean,
            // then the int mask and the marker type.
            val localConstructor: Constructor<AppConfig> = this.constructorRef
                ?: AppConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    PhoenixBaseUrls::class.java, MediaBaseUrls::class.java,
                    Boolean::class.javaPrimitiveType, WebViewUrls::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The first two nulls fill the transient flags. Because bits 0 and 1 are set, they
            // take their declared defaults, as does any other parameter whose bit remains set,
            // such as the false placeholder.
            localConstructor.newInstance(
                null, null, hotLineNumber, customerCareEmail,
                businessHoursInfo, phoenixUrls, mediaUrls,
                isAppVersionSupported, webViewUrls, mask0, null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null, leaving that case to a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AppConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // shutdown and maintenance are not written, so a round trip through this adapter resets
        // them to null.
        writer.beginObject()
        writer.name("hotLineNumber")
        nullableStringAdapter.toJson(writer, value_.hotLineNumber)
        writer.name("customerCareEmail")
        nullableStringAdapter.toJson(writer, value_.customerCareEmail)
        writer.name("businessHoursInfo")
        nullableStringAdapter.toJson(writer, value_.businessHoursInfo)
        writer.name("phoenixUrls")
        phoenixUrlsAdapter.toJson(writer, value_.phoenixUrls)
        writer.name("mediaUrls")
        mediaUrlsAdapter.toJson(writer, value_.mediaUrls)
        writer.name("isAppVersionSupported")
        isAppVersionSupportedAdapter.toJson(writer, value_.isAppVersionSupported)
        writer.name("webViewUrls")
        webViewUrlsAdapter.toJson(writer, value_.webViewUrls)
        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length of GeneratedJsonAdapter(AppConfig): 20 characters, plus
     * 9, plus two parentheses.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AppConfig")
        append(')')
    }
}
