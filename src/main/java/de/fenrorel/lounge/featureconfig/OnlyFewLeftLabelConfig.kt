/*
 * Declares a feature config with a threshold read from pdp_only_few_left_threshold, 5 when absent;
 * its companion passes "stock" with adapter and default factories to AbstractConfigKey.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class OnlyFewLeftLabelConfig(
    @Json(name = "pdp_only_few_left_threshold") val threshold: Int = 5
) : FeatureConfig {

    companion object : AbstractConfigKey<OnlyFewLeftLabelConfig>(
        "stock",
        OnlyFewLeftLabelConfigAdapterFactory.instance,
        OnlyFewLeftLabelConfigDefaultFactory.instance
    )
}
