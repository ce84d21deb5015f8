/*
 * Holds the feature flags and URL fragments read from the feature-config entry named plus, with
 * Moshi mapping each snake_case JSON key to a property.
 */
package de.fenrorel.lounge.plus.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

/**
 * Every property has a default, false or null, so a key missing from the JSON leaves that value at
 * its default.
 */
@JsonClass(generateAdapter = true)
data class PlusConfig(
    @Json(name = "is_speedy_market") val isSpeedyMarket: Boolean = false,
    @Json(name = "early_access_plus_user_m2_enabled") val isEarlyAccessEnabled: Boolean = false,
    @Json(name = "early_access_eligible_user_m2_enabled") val isEligibleEarlyAccessEnabled: Boolean = false,
    @Json(name = "payment_selection_url_partial") val paymentSelectionUrlPartial: String? = null,
    @Json(name = "subscription_service_url_partial") val subscriptionServiceUrlPartial: String? = null,
    @Json(name = "plus_exclusive_feature_enabled") val isPlusExclusiveFeatureEnabled: Boolean = false,
    @Json(name = "is_expired_basket_retrieval_enabled") val isExpiredBasketRetrievalEnabled: Boolean = false,
) : FeatureConfig {
    /**
     * Registers the entry with its JSON adapter and an all-default instance as its default value.
     */
    companion object : AbstractConfigKey<PlusConfig>(
        name = "plus",
        valueAdapter = ::PlusConfigJsonAdapter,
        defaultValue = { PlusConfig() }
    )
}
