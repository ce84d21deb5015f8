/*
 * Holds the whole app configuration read from JSON, where every section defaults to an empty
 * instance or map and configVersion to null, so absent keys still yield a usable object.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigoAppConfig(
    val apiUrls: ConfigoApiUrls = ConfigoApiUrls(),
    val baseUrls: ConfigoBaseUrls = ConfigoBaseUrls(),
    val mediaUrls: ConfigoMediaUrls = ConfigoMediaUrls(),
    val webViewUrls: ConfigoWebViewUrls = ConfigoWebViewUrls(),
    val appControl: ConfigoAppControl = ConfigoAppControl(),
    val featureConfigs: Map<String, Any> = emptyMap(),
    val abTests: Map<String, Any> = emptyMap(),
    val locale: ConfigoLocale = ConfigoLocale(),
    val configVersion: String? = null,
)
