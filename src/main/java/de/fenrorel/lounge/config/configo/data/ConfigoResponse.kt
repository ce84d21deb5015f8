/*
 * Holds the parsed remote configuration as nine nullable sections, each bound to a snake_case JSON
 * key, so any key absent from the payload leaves its property null.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigoResponse(
        @Json(name = "api_base_urls") val apiUrls: ApiUrlsResponse? = null,
        @Json(name = "base_url") val baseUrls: BaseUrlsResponse? = null,
        @Json(name = "media_base_urls") val mediaUrls: MediaUrlsResponse? = null,
        @Json(name = "webview_page_urls") val webViewUrls: WebViewUrlsResponse? = null,
        @Json(name = "mode") val appControl: AppControlResponse? = null,
        @Json(name = "feature_configs") val featureConfigs: Map<String, Any>? = null,
        @Json(name = "ab_tests") val abTests: Map<String, Any>? = null,
        @Json(name = "locale") val locale: LocaleResponse? = null,
        @Json(name = "config_version") val configVersion: String? = null,
)
