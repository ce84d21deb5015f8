/*
 * Declares a feature config with one integer threshold, 10 when absent; its companion passes
 * "filters" with adapter and default factories to AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class FiltersConfig(
    @Json(name = "suggested_filter_count_threshold")
    val suggestedFilterCountThreshold: Int = 10
) : FeatureConfig {

    companion object : AbstractConfigKey<FiltersConfig>(
        "filters",
        FiltersConfigAdapterFactory.instance,
        FiltersConfigDefaultFactory.instance
    )
}
