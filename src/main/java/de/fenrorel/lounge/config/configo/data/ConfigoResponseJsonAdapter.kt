/*
 * Converts a ConfigoResponse to and from a JSON object by handing each of the nine keys to a Moshi
 * adapter for that property's type. Reading walks the object once, matches names against a
 * prebuilt option table, stores each value in a local and clears one mask bit per key seen. When
 * every key was seen, the primary constructor is called directly; otherwise the Kotlin defaults
 * constructor is looked up once, cached, and invoked with the mask. Writing emits all nine keys in
 * a fixed order.
 */
package de.fenrorel.lounge.config.configo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigoResponse>() {
    @Volatile
    private var constructorRef: Constructor<ConfigoResponse>? = null

    /**
     * Order matters: selectName returns the index of the matched name, and those indices 0 to 8
     * drive the when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "api_base_urls", "base_url", "media_base_urls", "webview_page_urls", "mode",
            "feature_configs", "ab_tests", "locale", "config_version")

    private val nullableApiUrlsResponseAdapter: JsonAdapter<ApiUrlsResponse?> =
            moshi.adapter(ApiUrlsResponse::class.java, emptySet(), "apiUrls")

    private val nullableBaseUrlsResponseAdapter: JsonAdapter<BaseUrlsResponse?> =
            moshi.adapter(BaseUrlsResponse::class.java, emptySet(), "baseUrls")

    private val nullableMediaUrlsResponseAdapter: JsonAdapter<MediaUrlsResponse?> =
            moshi.adapter(MediaUrlsResponse::class.java, emptySet(), "mediaUrls")

    private val nullableWebViewUrlsResponseAdapter: JsonAdapter<WebViewUrlsResponse?> =
            moshi.adapter(WebViewUrlsResponse::class.java, emptySet(), "webViewUrls")

    private val nullableAppControlResponseAdapter: JsonAdapter<AppControlResponse?> =
            moshi.adapter(AppControlResponse::class.java, emptySet(), "appControl")

    /**
     * One map adapter serves both featureConfigs and abTests, since both have the type Map<String,
     * Any>?.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "featureConfigs")

    private val nullableLocaleResponseAdapter: JsonAdapter<LocaleResponse?> =
            moshi.adapter(LocaleResponse::class.java, emptySet(), "locale")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "configVersion")

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ConfigoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigoResponse {
        // Expects the reader to be positioned at a JSON object; beginObject fails on any other
        // token.
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var apiUrls: ApiUrlsResponse? = null
        var baseUrls: BaseUrlsResponse? = null
        var mediaUrls: MediaUrlsResponse? = null
        var webViewUrls: WebViewUrlsResponse? = null
        var appControl: AppControlResponse? = null
        var featureConfigs: Map<String, Any>? = null
        var abTests: Map<String, Any>? = null
        var locale: LocaleResponse? = null
        var configVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key outside the table, so the name and its
                    // whole value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null still counts as present; a repeated key overwrites the earlier value.
                    apiUrls = nullableApiUrlsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    baseUrls = nullableBaseUrlsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    mediaUrls = nullableMediaUrlsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    webViewUrls = nullableWebViewUrlsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    appControl = nullableAppControlResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // The key at index n always pairs with bit 1 shl n, here 0x20 for index 5.
                    featureConfigs = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    abTests = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    locale = nullableLocaleResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    configVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All nine properties were present, so no defaults are needed.
        if (mask0 == -512) {
            return ConfigoResponse(apiUrls, baseUrls, mediaUrls, webViewUrls, appControl, featureConfigs, abTests,
                    locale, configVersion)
        }
        // Otherwise go through the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ConfigoResponse> = this.constructorRef
                ?: ConfigoResponse::class.java.getDeclaredConstructor(
                        ApiUrlsResponse::class.java,
                        BaseUrlsResponse::class.java,
                        MediaUrlsResponse::class.java,
                        WebViewUrlsResponse::class.java,
                        AppControlResponse::class.java,
                        Map::class.java,
                        Map::class.java,
                        LocaleResponse::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Each set bit in mask0 tells the constructor to use the declared default, null here, for
        // that parameter; the trailing null fills the marker parameter whose type was given as
        // Util.DEFAULT_CONSTRUCTOR_MARKER.
        return localConstructor.newInstance(
                apiUrls,
                baseUrls,
                mediaUrls,
                webViewUrls,
                appControl,
                featureConfigs,
                abTests,
                locale,
                configVersion,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in the same order as the options table, each followed by its
        // value through the matching adapter; null properties are passed to their adapters too.
        writer.beginObject()
        writer.name("api_base_urls")
        nullableApiUrlsResponseAdapter.toJson(writer, value_.apiUrls)
        writer.name("base_url")
        nullableBaseUrlsResponseAdapter.toJson(writer, value_.baseUrls)
        writer.name("media_base_urls")
        nullableMediaUrlsResponseAdapter.toJson(writer, value_.mediaUrls)
        writer.name("webview_page_urls")
        nullableWebViewUrlsResponseAdapter.toJson(writer, value_.webViewUrls)
        writer.name("mode")
        nullableAppControlResponseAdapter.toJson(writer, value_.appControl)
        writer.name("feature_configs")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.featureConfigs)
        writer.name("ab_tests")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.abTests)
        writer.name("locale")
        nullableLocaleResponseAdapter.toJson(writer, value_.locale)
        writer.name("config_version")
        nullableStringAdapter.toJson(writer, value_.configVersion)
        writer.endObject()
    }
}
