/*
 * Holds the authentication feature settings read from JSON. Any field missing from the JSON falls
 * back to the default declared here.
 */
package de.fenrorel.lounge.authentication.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class AuthenticationConfig(
    @Json(name = "force_open_sso")
    val shouldForceOpenSso: Boolean = true,
    @Json(name = "time_based_lead_tracking_enabled")
    val isTimeBasedLeadTrackingEnabled: Boolean = false
) : FeatureConfig {
    /**
     * The companion passes the key name "authentication", the JSON adapter factory and the
     * default-instance factory to AbstractConfigKey.
     */
    companion object : AbstractConfigKey<AuthenticationConfig>(
        "authentication",
        AuthenticationConfigJsonAdapterFactory,
        AuthenticationConfigFactory
    )
}
