/*
 * Declares settings read from JSON, where the name web_fallback maps to fallbackWebPath, which
 * stays null when absent; the companion hands the key "widget", the shared adapter factory and the
 * default factory to AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import app.featureconfig.FeatureConfig as FilterNavigator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetConfig(
    @Json(name = "web_fallback")
    val fallbackWebPath: String? = null,
) : FilterNavigator {
    companion object : AbstractConfigKey<WidgetConfig>(
        "widget",
        WidgetConfigAdapterFactory.instance,
        WidgetConfigDefaultFactory.instance
    )
}
