/*
 * Plus feature flags and URL fragments read by Moshi into a FeatureConfig; any key missing from
 * the JSON keeps its default, so each flag is false and each URL null.
 */
package de.fenrorel.lounge.featureconfig

import app.featureconfig.FeatureConfigVersion as FeatureKey
import app.featureconfig.FeatureConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlusConfig(
    val isSpeedyMarket: Boolean = false,
    val isEarlyAccessEnabled: Boolean = false,
    val isEligibleEarlyAccessEnabled: Boolean = false,
    val paymentSelectionUrlPartial: String? = null,
    val subscriptionServiceUrlPartial: String? = null,
    val isPlusExclusiveFeatureEnabled: Boolean = false
) : FeatureConfig {
    companion object {
        @JvmField
        val featureId = FeatureKey(11, 0)
    }
}
