package de.fenrorel.lounge.inappfeedback.featureconfig

import app.featureconfig.FeatureConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey

/**
 * Registered under the "lorrovia" key; a missing "enabled" field leaves in-app feedback off.
 */
@JsonClass(generateAdapter = true)
data class InAppFeedbackConfig(
    @Json(name = "enabled")
    val isEnabled: Boolean = false,
) : FeatureConfig {

    companion object : AbstractConfigKey<InAppFeedbackConfig>(
        name = "lorrovia",
        valueAdapter = ::InAppFeedbackConfigJsonAdapter,
        defaultValue = ::InAppFeedbackConfig
    )
}
